/*
 * Packs a set of files into a flat zip archive and unpacks an archive into a folder, using
 * java.util.zip streams copied through a 1024-byte buffer. Both methods report the outcome only as
 * a boolean and swallow all exceptions, so false is the only sign of failure.
 */
package com.lorranex.cloudgame.common.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class ComFileZipUtils {


    /**
     * 将文件压缩
     */
    public static boolean zipFiles(File[] srcFiles,File zipFile) {
        boolean result=false;
        // A null or empty source array returns false before the zip file is opened, so no empty
        // archive is created.
        if(srcFiles==null||zipFile==null||srcFiles.length<=0){
            return result;
        }
        byte[] buffer=new byte[1024];
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            for (int i = 0; i < srcFiles.length; i++) {
                try (FileInputStream in=new FileInputStream(srcFiles[i])) {
                // Entries carry only the file name, so the archive is flat; two sources with the
                // same name make putNextEntry throw, which ends the loop and returns false, as
                // does a directory passed as a source.
                out.putNextEntry(new ZipEntry(srcFiles[i].getName()));
                int len;
                while((len=in.read(buffer))>0){
                    out.write(buffer,0,len);
                }
                out.closeEntry();
                in.close();
                }
            }
            out.close();
            // Reached only when every source was copied, so true means the full set was written.
            result=true;
        } catch (Exception e) {
        }
        return result;
    }



    /**
     * 解压文件
     */
    public static boolean unZipFiles(File zipFile, String folderPath){
        boolean re=false;

        if(zipFile==null||TextUtils.isEmpty(folderPath)){

            return re;

        }
        try (ZipFile zip = new ZipFile(zipFile)) {

            // Entries are compared against the canonical form of the target folder; the trailing
            // separator is restored when the caller gave one, because getCanonicalPath drops it.
            String basePath = new File(folderPath).getCanonicalPath();
            if (folderPath.endsWith(File.separator) && !basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }

            for (Enumeration entries = zip.entries(); entries.hasMoreElements();){

                ZipEntry entry = (ZipEntry)entries.nextElement();

                String zipEntryName = entry.getName();

                // Target paths are built by plain concatenation, so folderPath is expected to end
                // with a separator; with folderPath /out/ and entry a/b.txt the target is
                // /out/a/b.txt.
                File targetFile = new File(folderPath + zipEntryName);
                // Entries whose canonical path falls outside the target folder, such as ../x, are
                // skipped without failing the call.
                if (!targetFile.getCanonicalPath().startsWith(basePath)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    targetFile.mkdirs();
                    continue;
                }
                File parentDir = targetFile.getParentFile();
                if (parentDir != null) {
                    parentDir.mkdirs();
                }

                try (InputStream in = zip.getInputStream(entry);
                     OutputStream out = new FileOutputStream(targetFile)) {

                byte[] buf = new byte[1024];

                int len;

                while ((len = in.read(buf)) > 0) {

                    out.write(buf, 0, len);

                }

                in.close();
                out.close();
                }
                // Set only after a file entry is written, so an archive holding only directories
                // or skipped entries returns false; once set, it stays true even if a later entry
                // throws.
                re=true;
            }

        }catch (Exception e){

        }
        return re;
    }



}
