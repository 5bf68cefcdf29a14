/*
 * Copies every file under the asset folder data to the SD card folder named by UniSdk.sdkResPath,
 * on a thread that the constructor starts. It first walks the tree to list the files and add up
 * their sizes, and stops with the no-space message if the card has fewer free bytes. Otherwise it
 * copies file by file and posts progress after each file.
 */
package com.milerix.FinaleOfThrone;

import android.content.res.AssetManager;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Copies assets/data to the SD card on its own thread and reports to CrazyPanda.handler: the
 * percent done, then the end, or that there is no room.
 */
public class Unpacker extends Thread {
	private final AssetManager assets;

	public Unpacker(CrazyPanda activity) {
		assets = activity.getAssets();
		// The thread starts as soon as the object is built, so callers only construct it.
		start();
	}

	@Override
	public void run() {
		String root = Environment.getExternalStorageDirectory() + UniSdk.sdkResPath();
		try {
			List<String> files = new ArrayList<String>();
			long size = list("data", files);
			if (new StatFs(Environment.getExternalStorageDirectory().getPath()).getAvailableBytes() < size) {
				CrazyPanda.handler.sendEmptyMessage(CrazyPanda.HANDLER_NO_ENOUGH_SPACE);
				return;
			}
			for (int i = 0; i < files.size(); i++) {
				File target = new File(root, files.get(i).substring("data/".length()));
				target.getParentFile().mkdirs();
				copy(assets.open(files.get(i)), new FileOutputStream(target));
				// The percent counts files, not bytes: with 3 files it posts 33, 66 and then 100.
				String percent = String.valueOf((i + 1) * 100 / files.size());
				CrazyPanda.handler.obtainMessage(CrazyPanda.HANDLER_SHOW_PRGRESS, percent).sendToTarget();
			}
			CrazyPanda.handler.sendEmptyMessage(CrazyPanda.HANDLER_PROGRESS_OVER);
		} catch (IOException e) {
			// Any read or write failure is reported the same way as a failed size check.
			CrazyPanda.handler.sendEmptyMessage(CrazyPanda.HANDLER_NO_ENOUGH_SPACE);
		}
	}

	// Adds the files under path to files and answers their size in bytes.
	private long list(String path, List<String> files) throws IOException {
		String[] names = assets.list(path);
		// A path with no listed children is treated as a file, and its available() count is added
		// to the total size.
		if (names.length == 0) {
			files.add(path);
			InputStream in = assets.open(path);
			long size = in.available();
			in.close();
			return size;
		}
		long size = 0;
		for (String name : names)
			size += list(path + "/" + name, files);
		return size;
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		int n;
		try {
			while ((n = in.read(buffer)) != -1)
				out.write(buffer, 0, n);
		} finally {
			in.close();
			out.close();
		}
	}
}
