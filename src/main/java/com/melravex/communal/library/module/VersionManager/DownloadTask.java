/*
 * Downloads an upgrade package in the background: doInBackground takes the first UpgradeEntity,
 * fetches its upload URL through HttpUtil and streams the body into a file from UpgradeFile. It
 * publishes a percentage and size text as it goes. The result is the saved file's absolute path,
 * "fail" when there is no body or the copy ends short, or "error" on any exception.
 */
package com.melravex.communal.library.module.VersionManager;

import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import com.melravex.communal.library.util.FormatUtil;
import com.melravex.communal.library.util.HttpUtil;

import okhttp3.ResponseBody;

public class DownloadTask extends AsyncTask<UpgradeEntity, String, String> {

	private Context context;
	/**
	 * The last published percentage, starting at 0; it keeps publishing to at most once per
	 * percentage point.
	 */
	private int progress;

	@Override
	protected String doInBackground(UpgradeEntity[] params) {
		return download(params);
	}

	public DownloadTask(Context context) {
		super();
		this.context = context;
	}

	protected String download(UpgradeEntity... params) {
		String result = "error";
		try {
			UpgradeEntity versionEntity = params[0];
			String uploadUrl = versionEntity.getUploadUrl();
			// The name is everything after the last slash, so "files/app.apk" gives "app.apk".
			String fileName = uploadUrl.substring(uploadUrl.lastIndexOf("/") + 1,
					uploadUrl.length());

			result = saveBody(HttpUtil.download(uploadUrl), fileName,
					versionEntity.getVersionSize());
		} catch (Exception exception) {}
		return result;
	}

	private String saveBody(ResponseBody body, String fileName,
			int versionSize) throws Exception {
		if (body == null) {
			return "fail";
		}
		File file = new UpgradeFile(context).getFile(fileName);
		boolean bo = copy(body.byteStream(), file, body.contentLength());
		return bo ? file.getAbsoluteFile().getAbsolutePath() : "fail";
	}

	public boolean copy(InputStream input, OutputStream output, long total)
			throws IOException {

		boolean flag = false;
		if (input == null || output == null)
			return flag;

		BufferedInputStream bufferedInput = new BufferedInputStream(input);
		BufferedOutputStream bufferedOutput = new BufferedOutputStream(output);
		byte[] bytes = new byte[1024];

		long writed = 0;
		int chars;
		try {
		while ((chars = bufferedInput.read(bytes)) != -1) {

			writed += chars;
			try {
				bufferedOutput.write(bytes, 0, chars);
				// Progress is checked only after reads whose size is a multiple of 1024. For
				// example, a total of 2,048,000 with 30,720 written gives 1, which is published if
				// the last value was 0.
				if (chars % 1024 == 0) {
					int currentProgress = (int) ((writed * 1.0 / total) * 100);
					if (currentProgress - progress >= 1) {
						progress = currentProgress;
						// Delivered to onProgressUpdate on the main thread
						publishProgress(String.valueOf(progress),
								formatProgress(writed, total));
					}
				}
				// When the length is unknown, contentLength is -1, so this is true after the first
				// read and the percentage stays negative and is never published.
				if (total <= writed) {
					flag = true;
				}
				bufferedOutput.flush();
			} catch (IOException e) {
				// Write errors propagate to the caller; any other exception in a chunk is ignored
				// and the loop continues.
				throw e;
			} catch (Exception e) {}
		}
		} finally {
			try {
				input.close();
				bufferedInput.close();
			} finally {
				output.close();
				bufferedOutput.close();
			}
		}
		return flag;
	}

	public boolean copy(InputStream input, File file, long size)
			throws IOException {

		boolean flag = false;
		if (input == null || file == null)
			return flag;
		// The parent folders are created before the stream opens, and opening the stream truncates
		// any existing content.
		if (!file.getParentFile().exists()) {
			file.getParentFile().mkdirs();
		}
		flag = copy(input, new FileOutputStream(file), size);
		return flag;
	}

	public String formatProgress(long writed, long total) {
		StringBuilder sb = new StringBuilder("已下载：");
		sb.append(FormatUtil.formatSize(writed, "#0.00")).append("M/")
				.append(FormatUtil.formatSize(total, "#0.00")).append("M");
		return sb.toString();
	}

	public void cancelTask() {
		this.cancel(true);
		this.context = null;
	}

}
