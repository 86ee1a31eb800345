/*
 * Picks a "nazhe" folder on external storage when it is mounted, otherwise in the app's files
 * directory. It hands out files inside that folder, creating the folder and an empty file on
 * demand.
 */
package com.melravex.communal.library.module.VersionManager;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

import com.melravex.communal.library.util.LogUtil;

public class UpgradeFile {
	private String rootPath;

	/**
	 * With this constructor rootPath stays null, so getFile throws NullPointerException from new
	 * File.
	 */
	public UpgradeFile() {
	}

	public UpgradeFile(Context context) {
		rootPath = Environment.getExternalStorageDirectory() + "/nazhe/";
		if (Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) {
			rootPath = Environment.getExternalStorageDirectory() + "/nazhe/";
		} else {
			rootPath = context.getFilesDir().toString() + "/nazhe/";
		}
		LogUtil.log("FileUtils", "创建根目录：" + rootPath);
	}

	private int bufferSize = 1024;

	public File getFile(String fileName) throws IOException {
		File file = new File(rootPath);
		if (!file.exists() || !file.isDirectory()) {
			file.mkdirs();
		}
		file = new File(rootPath + fileName);
		// An existing file is returned unchanged.
		if (!file.exists()) {
			file.createNewFile();
		}
		return file;
	}
}
