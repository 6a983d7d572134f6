package com.base.nativelib;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/** Opens a file that the app ships in its assets. */
public class NativeKeyLoader {

  public static InputStream openAsset(AssetManager assets, String name) throws IOException {
    return assets.open(name);
  }
}
