package com.obnonor.client.launcher;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;

/**
 * Static helpers of DefaultJvmDetector: colors and images from applet parameters, the progress
 * handler, and the build number of a Microsoft VM.
 */
public class DefaultJvmDetectorHelper {

  private DefaultJvmDetectorHelper() {
  }

  /**
   * The build increment that a Microsoft VM reports through com.ms.util.SystemVersionManager, or
   * "" on any other VM.
   */
  public static String getBuildIncrement() {
    try {
      Class manager = Class.forName("com.ms.util.SystemVersionManager");
      Method m = manager.getMethod("getVMVersion", new Class[0]);
      Properties version = (Properties) m.invoke(null, new Object[0]);
      String build = version.getProperty("BuildIncrement");
      return build == null ? "" : build;
    }
    catch (Throwable t) {
      return "";
    }
  }

  /**
   * The color given by the named applet parameter as hex RGB ("#00c800", "00c800" or
   * "0x00c800"), or the default when the parameter is missing or not a color.
   */
  public static Color s_getAppletParamWithDefault(Applet applet, String name, Color defaultColor) {
    String value = applet.getParameter(name);
    if (value == null || value.trim().length() == 0) {
      return defaultColor;
    }
    value = value.trim();
    if (value.startsWith("#")) {
      value = value.substring(1);
    }
    else if (value.startsWith("0x") || value.startsWith("0X")) {
      value = value.substring(2);
    }
    try {
      return new Color(Integer.parseInt(value, 16));
    }
    catch (NumberFormatException e) {
      return defaultColor;
    }
  }

  /**
   * The image at the given path: a full http(s) URL, a path from the web server root when it
   * starts with "/", else a path relative to the page's folder. null for no path.
   */
  public static Image s_getImageFromPath(String path, Applet applet, String webServerRootURL,
                                         String baseURL) {
    if (path == null || path.trim().length() == 0) {
      return null;
    }
    String url = path;
    if (!path.startsWith("http://") && !path.startsWith("https://")) {
      if (path.startsWith("/")) {
        url = webServerRootURL + path;
      }
      else {
        url = baseURL + "/" + path;
      }
    }
    try {
      return applet.getImage(new URL(url));
    }
    catch (MalformedURLException e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * The progress handler of the launcher: the class named by handlerClassName, made through its
   * constructor that takes the applet, or else a DefaultProgressHandler drawn with the given
   * colors, fonts, texts and images.
   */
  public static ProgressHandler s_getProgressHandler(Color bgcolor,
                                                     Image titleImage,
                                                     String title,
                                                     Font titleFont,
                                                     String display,
                                                     Font displayFont,
                                                     Color barcolor,
                                                     String displayUnknownMessage,
                                                     String version,
                                                     String handlerClassName,
                                                     Applet applet,
                                                     Image barImage) {
    if (handlerClassName != null && handlerClassName.trim().length() > 0) {
      try {
        Class handlerClass = Class.forName(handlerClassName.trim());
        return (ProgressHandler) handlerClass.getConstructor(new Class[] {Applet.class}).
            newInstance(new Object[] {applet});
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
    DefaultProgressHandler handler = new DefaultProgressHandler(bgcolor, titleImage, title,
        titleFont, display, displayFont, barcolor, version, displayUnknownMessage, applet);
    handler.setBarImage(barImage);
    return handler;
  }
}
