/*
 * Small working replacement for afinal's FinalBitmap (afinal is served by no registry), with only
 * the members the app calls: shows the loading image, fetches the URL off the main thread, decodes
 * it and shows it on the main thread, or the fail image when that fails.
 */
package net.tsz.afinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FinalBitmap {
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private int loadingImage;
	private int loadfailImage;

	/**
	 * A new instance each call; afinal's create returns one shared instance.
	 */
	public static FinalBitmap create(Context context) {
		return new FinalBitmap();
	}

	public void configLoadingImage(int resId) {
		loadingImage = resId;
	}

	public void configLoadfailImage(int resId) {
		loadfailImage = resId;
	}

	/**
	 * Unlike afinal, there is no memory or disk cache: every call downloads again, on a new
	 * thread.
	 */
	public void display(final ImageView imageView, final String url) {
		if (loadingImage != 0)
			imageView.setImageResource(loadingImage);
		final int failImage = loadfailImage;
		new Thread(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = null;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					try (InputStream in = conn.getInputStream()) {
						bitmap = BitmapFactory.decodeStream(in);
					} finally {
						conn.disconnect();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				final Bitmap result = bitmap;
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (result != null)
							imageView.setImageBitmap(result);
						else if (failImage != 0)
							imageView.setImageResource(failImage);
					}
				});
			}
		}).start();
	}
}
