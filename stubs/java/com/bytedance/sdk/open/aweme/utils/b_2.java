// Stand-in for the Douyin open SDK's file helper, under the name the SDK code of this tree uses
// (com.bytedance.sdk.open.aweme.utils.b_2): whole-file text write and stream read, in UTF-8.
package com.bytedance.sdk.open.aweme.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class b_2 {
    private b_2() {
    }

    /** Reads the stream to its end as UTF-8 text and closes it. */
    public static String a(InputStream input) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            input.close();
        }
    }

    /** Replaces the file's content with the text; false when it cannot be written. */
    public static boolean b(String path, String content) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file, false)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            out.flush();
            return true;
        } catch (IOException e) {
            c_2.f("FileUtils", "write " + path, e);
            return false;
        }
    }
}
