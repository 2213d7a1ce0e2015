// Stand-in for zuo.biao.library.util.FileUtils (ZBLibrary), written from this app's call sites.
package zuo.biao.library.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    /** Creates the missing parent folders, then opens file for writing (replacing it). */
    public static FileOutputStream openOutputStream(File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Directory '" + parent + "' could not be created");
        }
        return new FileOutputStream(file);
    }
}
