/*
 * Serializable holder for a version reply: a numeric code, a message and a nested Data that
 * carries a version string and a file path. Data is an inner, non-static class, so each Data is
 * tied to an enclosing VersionResponse, and serializing a Data also writes that enclosing
 * response. Both classes fix serialVersionUID, so serialized forms keep matching across builds.
 */
package main.feature.api.version;

import com.s.ma;

import com.s.s;


import java.io.Serializable;

public class VersionResponse implements Serializable {
    public static final long serialVersionUID = -6858606985434280106L;

    public int code;
    public String msg;
    public Data data;

    static {
        // bind the native method implementations of this class
        s.O0000oO0(572, VersionResponse.class);
        ma.O0000oO0_572_30(VersionResponse.class);
    }

    public native Data oO0000o0();

    public class Data implements Serializable {
        public static final long serialVersionUID = -7511787103480805223L;

        static {
            // bind the native method implementations of this class
            s.O0000oO0(571, Data.class);
            ma.O0000oO0_571_30(Data.class);
        }

        public String version;

        public native String getVersion();

        public String filePath;

        public native String oooOo00O();


        @Override
        public native String toString();
    }

    @Override
    public native String toString();
}
