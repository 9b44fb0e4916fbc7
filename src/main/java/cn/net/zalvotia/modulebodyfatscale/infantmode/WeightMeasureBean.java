package cn.net.zalvotia.modulebodyfatscale.infantmode;

/**
 * The baby's weight worked out in infant mode (adult with baby minus adult), with its decimals and
 * unit, as InfantModeMainFragment hands it to SaveInfantDataUtil.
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
