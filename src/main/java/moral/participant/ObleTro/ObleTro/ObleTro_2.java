/*
 * Static zip helpers. The private o000oOO0 writes from an input path into an already open
 * ZipOutputStream and may throw. The public oooO0O takes a zip file and an output path and reports
 * the outcome as a boolean.
 */
package moral.participant.ObleTro.ObleTro;

import com.s.ma;

import com.s.s;


import java.util.zip.ZipOutputStream;

public class ObleTro_2 {


    static {
        s.O0000oO0(942, ObleTro_2.class);
        ma.O0000oO0_942_20(ObleTro_2.class);

    }

    private native static void o000oOO0(String inputPath, String zipFileString,
                                        ZipOutputStream outZipStream) throws Exception;

    public native static boolean oooO0O(String zipFileString, String outPathString);

}
