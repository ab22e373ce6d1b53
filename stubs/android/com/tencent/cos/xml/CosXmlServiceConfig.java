// Stand-in for Tencent COS's Android SDK (cos-android, not served): region and protocol of the service.
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    private final String region;
    private final String protocol;

    public CosXmlServiceConfig(Builder builder) {
        this.region = builder.region;
        this.protocol = builder.protocol;
    }

    public String getRegion() {
        return region;
    }

    public String getProtocol() {
        return protocol;
    }

    /** The bucket's host, as COS names it: BUCKET.cos.REGION.myqcloud.com. */
    public String getRequestHost(String region, String bucket) {
        return bucket + ".cos." + (region != null ? region : this.region) + ".myqcloud.com";
    }

    public static class Builder {
        private String region;
        private String protocol = "http";

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder isHttps(boolean https) {
            this.protocol = https ? "https" : "http";
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
