/*
 * Resolves and creates paths inside the app-specific external storage area that Android provides
 * through Context. Two root lookups, one for the files area and one for the cache area, and a
 * third lookup for a typed subfolder of the files area return an empty string when there is no
 * context or the platform gives no directory. Each creating or checking method starts from one of
 * these lookups and treats an empty result as failure. Creating methods join the root, a folder
 * name and an optional file name with the platform separator, create whatever is missing, and
 * return the resulting path, or an empty string on any exception.
 */
package com.lorranex.cloudgame.common.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public class ComFileStoreByOutUtil {


    /**
     * 返回sdk外部的目录根目录,在删除sdk会自动删除
     */
    public static String getAppOutFileDirFiles(Context context) {
        if (context == null) {
            return "";
        }
        // getExternalFilesDir returns null when external storage is not available; that is mapped
        // to an empty string so callers can test the result with TextUtils.isEmpty instead of
        // checking for null.
        File file = context.getExternalFilesDir("");
        if (file == null) {
            return "";
        }
        return file.getPath();
    }


    /**
     * 输入类型目录名，返回对应的路径
     * 返回sdk外部的目录根目录,在删除sdk会自动删除
     */
    public static String getAppOutFilesDirPath(Context context, String path) {
        // Unlike the root lookup, an empty type name is rejected here, so callers get an empty
        // string rather than the root path.
        if (context == null || TextUtils.isEmpty(path)) {
            return "";
        }

        File file = context.getExternalFilesDir(path);

        if (file == null) {
            return "";
        }
        return file.getPath();
    }

    /**
     * 返回sdk外部的目录根目录,在删除sdk会自动删除缓存目录
     */
    public static String getAppOutCacheDirFiles(Context context) {
        if (context == null) {
            return "";
        }
        File file = context.getExternalCacheDir();
        if (file == null) {
            return "";
        }
        return file.getPath();
    }


    /**
     * 创建app的文件夹下不同名字的文件夹及其中的文件
     */
    public static String crateAppOutFileDir(Context context, String files, String filename) {
        // An empty string is the failure value for every path this class returns.
        String re = "";
        if (context == null) {
            return re;
        }
        try {
            String path = getAppOutFileDirFiles(context);

            if (TextUtils.isEmpty(path)) {

                return re;

            } else {

                // The folder name is appended without checks, so a value such as a/b gives nested
                // folders, and a null name becomes the literal text null in the path.
                File file = new File(path + File.separator + files);

                if (!file.exists()) {
                    // The boolean from mkdirs is ignored; if the folder could not be made,
                    // createNewFile below throws an IOException and the catch returns an empty
                    // string.
                    file.mkdirs();
                }
                File targetFile = new File(file.getPath() + File.separator + filename);
                if (!targetFile.exists()) {
                    // An existing file is left untouched and its path is still returned, so
                    // repeated calls give the same result.
                    targetFile.createNewFile();
                }
                re = targetFile.getPath();
            }
        } catch (Exception e) {
            return "";
        }


        return re;
    }


    /**
     * 创建app的文件夹下不同的名字文件夹
     */
    public static String crateAppOutFileDir(Context context, String files) {
        String re = "";
        if (context == null) {
            return re;
        }
        try {
            String path = getAppOutFileDirFiles(context);

            if (TextUtils.isEmpty(path)) {

                return re;

            } else {

                // Only the folder is created here; with files set to img the result is the files
                // root, a separator, then img.
                File file = new File(path + File.separator + files);

                if (!file.exists()) {
                    file.mkdirs();
                }

                re = file.getPath();
            }
        } catch (Exception e) {
            return "";
        }


        return re;
    }

    /**
     * 创建app的缓存文件夹下不同名字的文件夹及其中的文件
     */
    public static String crateAppOutCacheDir(Context context, String files, String filename) {
        String re = "";
        if (context == null) {
            return re;
        }
        try {
            String path = getAppOutCacheDirFiles(context);
            if (TextUtils.isEmpty(path)) {
                return re;
            } else {
                // Same folder-then-file steps as the files-area variant, but rooted in the
                // external cache directory.
                File file = new File(path + File.separator + files);

                if (!file.exists()) {
                    file.mkdirs();
                }
                File targetFile = new File(file.getPath() + File.separator + filename);
                if (!targetFile.exists()) {
                    targetFile.createNewFile();
                }

                re = targetFile.getPath();
            }
        } catch (Exception e) {
            return "";
        }

        return re;
    }

    /**
     * 在指定类型目录下创建不同名字的文件夹及其中的文件
     */
    public static String crateAppOutDirByType(Context context, String type, String files, String filename) {
        String re = "";
        // The typed lookup already returns an empty string for a null context or an empty type, so
        // no separate context check is needed here.
        String path = getAppOutFilesDirPath(context, type);

        if (TextUtils.isEmpty(path)) {

            return re;

        } else {

            try {
                File file = new File(path + File.separator + files);

                if (!file.exists()) {
                    file.mkdirs();
                }
                File targetFile = new File(file.getPath() + File.separator + filename);
                if (!targetFile.exists()) {
                    targetFile.createNewFile();
                }
                re = targetFile.getPath();
            } catch (Exception e) {
                return "";
            }

        }

        return re;
    }

    /**
     * 文件夹是否已经存在
     */
    public static boolean CheckAppOutFileDirExit(Context context, String files) {
        boolean re = false;
        if (context == null) {
            return re;
        }
        try {
            String path = getAppOutFileDirFiles(context);

            if (TextUtils.isEmpty(path)) {

                return re;

            } else {

                // exists is true for a plain file as well as a folder, so a file with this name
                // also counts as present.
                File file = new File(path + File.separator + files);

                if (file.exists()) {
                    re = true;
                } else {
                    re = false;
                }

            }
        } catch (Exception e) {
            return re;
        }

        return re;
    }


    /**
     * 文件是否已经存在
     */
    public static boolean CheckAppOutFileExit(Context context, String files, String filename) {
        boolean re = false;
        if (context == null) {
            return re;
        }
        try {
            String path = getAppOutFileDirFiles(context);

            if (TextUtils.isEmpty(path)) {

                return re;

            } else {

                // The whole path is built in one step and nothing is created; for files img and
                // filename a.png it checks root/img/a.png.
                File targetFile = new File(path + File.separator + files + File.separator + filename);
                if (targetFile.exists()) {
                    re = true;
                } else {
                    re = false;
                }

            }
        } catch (Exception e) {
            return re;
        }

        return re;
    }


}
