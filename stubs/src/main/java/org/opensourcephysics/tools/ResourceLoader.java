// Stand-in for the Open Source Physics library: finds resources over search paths (class path, URL or file).
package org.opensourcephysics.tools;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
  static private final List<String> searchPaths = new ArrayList<>();

  public static void addAppletSearchPath(String path) { addSearchPath(path); }

  public static void addSearchPath(String path) {
    if (!searchPaths.contains(path)) searchPaths.add(path);
  }

  /** The first hit over the search paths in the order added; null when nothing is found. */
  public static URL getURL(String name) {
    if (name.startsWith("./")) name = name.substring(2);
    for (String path : searchPaths) {
      String full = path + name;
      URL url = ResourceLoader.class.getResource(full.startsWith("/") ? full : "/" + full);
      try {
        if (url == null && full.indexOf(':') > 1) {
          url = new URL(full);
          url.openStream().close();
        }
        if (url == null && new File(full).isFile()) url = new File(full).toURI().toURL();
      } catch (Exception exception) { url = null; }
      if (url != null) return url;
    }
    return null;
  }
}
