package zalvotia.net.modulebroadcastscale.infantmode;

/**
 * The weight worked out in infant mode (the difference of the two weighings), its unit and
 * decimal places.
 */
public class WeightMeasureBean {
    private double weight;
    private int point;
    private int unit;

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }
}
