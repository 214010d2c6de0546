/*
 * Holds the update-check answer as one nested DataBean, reached through getData. Every field is
 * read-only from outside except updateStatus, the one value with a setter, so code may overwrite
 * the status after parsing.
 */
package com.calbeto.landaapp.bean;

/**
 * 版本更新接口的返回数据，由Gson按字段名解析
 */
public class H5Data {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * 0:无更新 1:有更新 2:强制更新
         */
        private Integer updateStatus;
        /**
         * A primitive, so an answer without versionCode reads as 0, while the boxed fields beside
         * it stay null.
         */
        private int versionCode;
        private String versionName;
        private String content;
        private String url;
        private Boolean ignorable;
        private Boolean autoInstall;

        public Integer getUpdateStatus() {
            return updateStatus;
        }

        public void setUpdateStatus(Integer updateStatus) {
            this.updateStatus = updateStatus;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }

        public Boolean getIgnorable() {
            return ignorable;
        }

        public Boolean getAutoInstall() {
            return autoInstall;
        }
    }
}
