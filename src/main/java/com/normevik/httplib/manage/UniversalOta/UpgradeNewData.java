/*
 * Holds the parsed payload of an upgrade query as one DataBean. The DataBean wraps two independent
 * lists, one of McuPackagesBean and one of BlePackagesBean. Each entry carries a version, version
 * head, download URL, MD5 sign, device point, two timestamps and an int flag, all as plain fields
 * with getters and setters. Nothing here checks or transforms the values. DataBean.toString prints
 * only the first entry of each list, so log output shows at most one package per kind.
 */
package com.normevik.httplib.manage.UniversalOta;

import com.normevik.httplib.BaseHttpBean;

import java.util.ArrayList;
import java.util.List;

public class UpgradeNewData extends BaseHttpBean {

    /**
     * Stays null until setData is called. toString then prints "data=null", because string
     * concatenation renders a null reference that way.
     */
    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "UpgradeNewData{" +
                "data=" + data +
                '}';
    }

    /**
     * Both package types are nested here and share no supertype, so code that walks both lists has
     * to handle each type separately.
     */
    public static class DataBean {

        /**
         * Both lists start empty rather than null because toString calls size() on them. A fresh
         * DataBean therefore prints "mcuPackages=, blePackages=" instead of throwing.
         */
        private List<McuPackagesBean> mcuPackages = new ArrayList<>();
        private List<BlePackagesBean> blePackages = new ArrayList<>();

        public List<McuPackagesBean> getMcuPackages() {
            return mcuPackages;
        }

        /**
         * Stores the caller's list reference without copying it, so later changes the caller makes
         * to that list show through getMcuPackages.
         */
        public void setMcuPackages(List<McuPackagesBean> mcuPackages) {
            this.mcuPackages = mcuPackages;
        }

        public List<BlePackagesBean> getBlePackages() {
            return blePackages;
        }

        /**
         * Same reference-keeping rule as setMcuPackages. toString depends on this list being
         * non-null.
         */
        public void setBlePackages(List<BlePackagesBean> blePackages) {
            this.blePackages = blePackages;
        }

        @Override
        public String toString() {
            // Only element 0 of each list is printed. For example, three MCU packages and an empty
            // BLE list give "DataBean{mcuPackages=McuPackagesBean{...first one...},
            // blePackages=}", and the other two MCU entries never appear.
            return "DataBean{" +
                    "mcuPackages=" + (mcuPackages.size() > 0 ? mcuPackages.get(0).toString() : "") +
                    ", blePackages=" + (blePackages.size() > 0 ? blePackages.get(0).toString() : "") +
                    '}';
        }

        /**
         * One entry of the MCU list. Unset longs and ints default to 0 and unset strings to null.
         */
        public static class McuPackagesBean {

            private long createTime;
            private long updateTime;
            private int mustUpload;
            private String version;
            private String updateContent;
            private String downloadUrl;
            private String devicePoint;
            private String versionHead;
            /**
             * Kept as the received string. Nothing in this class compares it against downloaded
             * bytes.
             */
            private String md5Sign;

            public String getMd5Sign() {
                return md5Sign;
            }

            public void setMd5Sign(String md5Sign) {
                this.md5Sign = md5Sign;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public int getMustUpload() {
                return mustUpload;
            }

            public void setMustUpload(int mustUpload) {
                this.mustUpload = mustUpload;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public String getUpdateContent() {
                return updateContent;
            }

            public void setUpdateContent(String updateContent) {
                this.updateContent = updateContent;
            }

            public String getDownloadUrl() {
                return downloadUrl;
            }

            public void setDownloadUrl(String downloadUrl) {
                this.downloadUrl = downloadUrl;
            }

            public String getDevicePoint() {
                return devicePoint;
            }

            public void setDevicePoint(String devicePoint) {
                this.devicePoint = devicePoint;
            }

            public String getVersionHead() {
                return versionHead;
            }

            public void setVersionHead(String versionHead) {
                this.versionHead = versionHead;
            }

            @Override
            public String toString() {
                // String fields are wrapped in single quotes and numbers are left bare. A null
                // version prints as version='null', so an unset field looks the same as the
                // literal text "null".
                return "McuPackagesBean{" +
                        "createTime=" + createTime +
                        ", updateTime=" + updateTime +
                        ", mustUpload=" + mustUpload +
                        ", version='" + version + '\'' +
                        ", updateContent='" + updateContent + '\'' +
                        ", downloadUrl='" + downloadUrl + '\'' +
                        ", devicePoint='" + devicePoint + '\'' +
                        ", versionHead='" + versionHead + '\'' +
                        ", md5Sign='" + md5Sign + '\'' +
                        '}';
            }
        }

        /**
         * Has the same fields as McuPackagesBean plus the int uploadWay. Defaults are the same: 0
         * for numbers and null for strings.
         */
        public static class BlePackagesBean {

            private long createTime;
            private long updateTime;
            private int mustUpload;
            private String version;
            private String updateContent;
            private String downloadUrl;
            private String devicePoint;
            /**
             * The only field that McuPackagesBean lacks. It defaults to 0 when the payload leaves
             * it out.
             */
            private int uploadWay;
            private String versionHead;
            private String md5Sign;

            public String getMd5Sign() {
                return md5Sign;
            }

            public void setMd5Sign(String md5Sign) {
                this.md5Sign = md5Sign;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public int getMustUpload() {
                return mustUpload;
            }

            public void setMustUpload(int mustUpload) {
                this.mustUpload = mustUpload;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public String getUpdateContent() {
                return updateContent;
            }

            public void setUpdateContent(String updateContent) {
                this.updateContent = updateContent;
            }

            public String getDownloadUrl() {
                return downloadUrl;
            }

            public void setDownloadUrl(String downloadUrl) {
                this.downloadUrl = downloadUrl;
            }

            public String getDevicePoint() {
                return devicePoint;
            }

            public void setDevicePoint(String devicePoint) {
                this.devicePoint = devicePoint;
            }

            public int getUploadWay() {
                return uploadWay;
            }

            public void setUploadWay(int uploadWay) {
                this.uploadWay = uploadWay;
            }

            public String getVersionHead() {
                return versionHead;
            }

            public void setVersionHead(String versionHead) {
                this.versionHead = versionHead;
            }

            @Override
            public String toString() {
                // Uses the same layout as McuPackagesBean.toString, with uploadWay inserted
                // unquoted between devicePoint and versionHead.
                return "BlePackagesBean{" +
                        "createTime=" + createTime +
                        ", updateTime=" + updateTime +
                        ", mustUpload=" + mustUpload +
                        ", version='" + version + '\'' +
                        ", updateContent='" + updateContent + '\'' +
                        ", downloadUrl='" + downloadUrl + '\'' +
                        ", devicePoint='" + devicePoint + '\'' +
                        ", uploadWay=" + uploadWay +
                        ", versionHead='" + versionHead + '\'' +
                        ", md5Sign='" + md5Sign + '\'' +
                        '}';
            }
        }
    }
}
