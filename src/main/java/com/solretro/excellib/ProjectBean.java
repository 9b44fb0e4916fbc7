/*
 * A plain holder for one exported spreadsheet row of up to nine text cells, each with its own
 * getter and setter; toRow hands them to the export code as one array in column order.
 */
package com.solretro.excellib;

/**
 * One row of an exported spreadsheet: value is the first column, value1..value8 the next ones,
 * in the order of the title row given to {@link ExcelUtil#initExcel}.
 */
public class ProjectBean {
    private String value;
    private String value1;
    private String value2;
    private String value3;
    private String value4;
    private String value5;
    private String value6;
    private String value7;
    private String value8;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue1() {
        return value1;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public String getValue2() {
        return value2;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    public String getValue3() {
        return value3;
    }

    public void setValue3(String value3) {
        this.value3 = value3;
    }

    public String getValue4() {
        return value4;
    }

    public void setValue4(String value4) {
        this.value4 = value4;
    }

    public String getValue5() {
        return value5;
    }

    public void setValue5(String value5) {
        this.value5 = value5;
    }

    public String getValue6() {
        return value6;
    }

    public void setValue6(String value6) {
        this.value6 = value6;
    }

    public String getValue7() {
        return value7;
    }

    public void setValue7(String value7) {
        this.value7 = value7;
    }

    public String getValue8() {
        return value8;
    }

    public void setValue8(String value8) {
        this.value8 = value8;
    }

    /**
     * Package-private, so only classes in this package can call it. It always returns nine
     * entries, from value to value8, in title-row order. Unset cells stay null in the array rather
     * than being dropped, so later columns keep their positions.
     */
    String[] toRow() {
        return new String[]{value, value1, value2, value3, value4, value5, value6, value7, value8};
    }
}
