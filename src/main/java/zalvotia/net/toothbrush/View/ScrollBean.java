/*
 * Holds one bar's score, set once in the constructor and read through getGrade.
 */
package zalvotia.net.toothbrush.View;

/**
 * 刷牙得分柱状图的一根柱子
 */
public class ScrollBean {
    private int grade;

    public ScrollBean(int grade) {
        this.grade = grade;
    }

    public int getGrade() {
        return grade;
    }
}
