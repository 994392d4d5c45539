// Stand-in for the Qiniu upload SDK (8.x API, not served): network settings, which a copy on this
// machine does not use.
package com.qiniu.android.storage;

import com.qiniu.android.common.FixedZone;

public class Configuration {
    private Configuration() {
    }

    public static class Builder {
        /**
         * Every setter drops its argument, whereas Qiniu's builder keeps each setting for the
         * Configuration it builds.
         */
        public Builder connectTimeout(int seconds) {
            return this;
        }

        public Builder useHttps(boolean useHttps) {
            return this;
        }

        public Builder useConcurrentResumeUpload(boolean concurrent) {
            return this;
        }

        public Builder concurrentTaskCount(int count) {
            return this;
        }

        public Builder responseTimeout(int seconds) {
            return this;
        }

        public Builder zone(FixedZone zone) {
            return this;
        }

        public Configuration build() {
            return new Configuration();
        }
    }
}
