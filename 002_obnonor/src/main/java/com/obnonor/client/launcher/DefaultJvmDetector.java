/*
 * An applet that checks the browser's Java environment against built-in rules and the applet
 * parameters, shows progress through a ProgressHandler, and then loads and starts the client panel
 * class by reflection. init reads the parameters and start runs getVMStatus; an acceptable result
 * sets a one-shot flag and repaints. paint then calls loadObnonorClient, which starts
 * AnimationThread to watch for a timeout and LoadThread to load the class and call
 * startObnonorClient. Any failure stores a status word that actionPerformed maps to a forward-page
 * parameter. A separate print-preview mode draws one page of a captured image that all instances
 * share through static fields.
 */
package com.obnonor.client.launcher;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.StringTokenizer;

public class DefaultJvmDetector
    extends Applet implements ActionListener {

  /**
   * Named in two places: LoadThread calls Class.forName on it only so the class gets loaded, and
   * startObnonorClient looks it up again to find its static instance factory.
   */
  private static final String OBNONOR_CLIENT_PANEL = "com.obnonor.client.applet.ClientPanel";
  /**
   * Static, so the loading stage (0 jvm, 1 load, 2 start, 3 done) is shared by every instance in
   * the VM. Once any instance reaches 3, later start() calls skip the checks and go straight to
   * startObnonorClient.
   */
  private static int s_loadingMode = ProgressHandler.MODE_DETECTING;
  /**
   * Becomes true only when "printmode" is "true" and every numeric print parameter before it
   * parsed without error.
   */
  private boolean _isPrintingMode = false;

  private String _displayUnknownMessage = "";
  private String _useragent = "";
  private String _baseURL = "";
  private String _webServerRootURL = "";
  private String _queryString = "";
  private boolean _destroyed = false;

  private String _loadStatus = "";
  private String _tickerString = "";
  /**
   * Text of the most recent load, start or requirements failure; forwardTo sends it as the
   * "exception" query value.
   */
  private String _loadStartError = "";
  private AnimationThread _animationThread = null;
  private LoadThread _loadingThread = null;

  private String _statusString = "";

  private static String s_browser = "";
  private static String s_osName = "";
  private static String s_javaVersion = "";
  private static String s_osArch = "";
  private static String s_osVersion = "";
  private static String s_javaVendor = "";
  private static String s_build = "";

  private String _jvmStatus = "";
  private String _startStatus = "";
  private Container _clientPanel;

  /**
   * One-shot request to begin loading; start or actionPerformed sets it, and paint clears it
   * before calling loadObnonorClient, so each request loads only once.
   */
  private boolean _bLoadObnonorClient = false;
  private ProgressHandler _progressHandler = null;
  private static Class s_printService;
  /**
   * Static so that print-preview instances for later pages can reuse the image that the page-0
   * instance fetched in start().
   */
  private static Image s_capturedImage;
  /**
   * These are instance fields despite the prefix; printAll computes both on its first call and
   * reuses them while both stay at least 1.
   */
  private int s_pageHeight = 0;
  private int s_pageWidth = 0;
  private int _pageNumber = 0;
  private int _pageWidth = 600;
  private int _pageHeight = 700;
  private boolean _portraitMode = true;
  private boolean _enableFakeStatus = false;
  private String _fakeStatus = null;

  static {
    try {
      s_browser = getProperty("browser");
      s_osName = getProperty("os.name");
      s_osArch = getProperty("os.arch");
      s_osVersion = getProperty("os.version");
      s_javaVersion = getProperty("java.version");
      s_javaVendor = getProperty("java.vendor");
      // Only a vendor string containing "microsoft" (in any case) gets a build number; every other
      // vendor keeps "" and getVMStatus then skips its build checks.
      if (s_javaVendor.toLowerCase().indexOf("microsoft") > -1) {
        s_build = DefaultJvmDetectorHelper.getBuildIncrement();
      }

    }
    catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  /**
   * One static lock for all instances, so init, start, destroy and startObnonorClient never
   * overlap, even across applets.
   */
  public static final Object LOAD_LOCK = new Object();

  public DefaultJvmDetector() {
  }

  //This method is the first method called on the applet loading
  public void init() {
    // The fake-status fields are read first so later steps can use them; printing parameters come
    // last and only switch on print mode.
    synchronized (LOAD_LOCK) {
      initFakeStatus();
      initStandardLoad();
      initPrintingLoad();
    }
  }

  public void initFakeStatus() {
    // Test hook: the "fakeStatus" value is used only when "testFakeStatus" is "true" in any case;
    // the code checks for bad, bug, nocab, timeout, loadfailure and startfailure.
    _enableFakeStatus = enableFakeStatus(getParameter("testFakeStatus"));
    _fakeStatus = getParameter("fakeStatus");
  }

  private void initPrintingLoad() {
    String printMode = getParameter("printmode");
    // Without a "printmode" parameter none of the page settings are read, and the defaults
    // (600x700, page 0, portrait) stay in place.
    if (printMode != null) {
      String pageWidth = getParameter("pagewidth");
      String pageHeight = getParameter("pageheight");
      String pageNumber = getParameter("pagenumber");
      String portraitMode = getParameter("portraitmode");
      // A single try covers every parse, so a non-numeric "pagewidth" skips the rest, including
      // the print-mode switch, and leaves the applet in normal mode.
      try {
        if (pageWidth != null) {
          _pageWidth = Integer.parseInt(pageWidth);
        }
        if (pageHeight != null) {
          _pageHeight = Integer.parseInt(pageHeight);
        }
        if (pageNumber != null) {
          _pageNumber = Integer.parseInt(pageNumber);
        }
        if (portraitMode != null) {
          _portraitMode = Boolean.valueOf(portraitMode).booleanValue();
        }
        if (printMode.equalsIgnoreCase("true")) {
          _isPrintingMode = true;
        }
      }
      catch (Exception ix) {
        ix.printStackTrace();
      }
    }
  }

  private void initStandardLoad() {
    // Background color.
    Color bgcolor = null;
    // With no "launch-ui-bgcolor" the applet keeps its current background, and that color is still
    // passed to the progress handler.
    bgcolor = DefaultJvmDetectorHelper.s_getAppletParamWithDefault(this, "launch-ui-bgcolor", bgcolor);
    if (bgcolor == null) {
      bgcolor = getBackground();
    }
    else {
      setBackground(bgcolor);
    }
    // Progress-bar color.
    Color barcolor = new Color(0, 200, 0);
    barcolor = DefaultJvmDetectorHelper.s_getAppletParamWithDefault(this, "launch-ui-barcolor", barcolor);

    String salign = getParameter("launch-ui-align");
    // Maps the alignment to 2 for "right", 1 for "center", and 0 for anything else, including a
    // missing parameter.
    int align = 1;
    if ("right".equals(salign)) {
      align++;
    }
    else if (!"center".equals(salign)) {
      align--;
    }
    // Puts the alignment into the two lowest bits of the bar color's blue channel; the default
    // green 0xFF00C800 with "right" becomes 0xFF00C802.
    barcolor = new Color((barcolor.getRGB() & ~3) + align);


    // Fonts.
    String face = getParameter("launch-ui-fontface");
    if (face == null) { //Use Java standard font
      face = "SansSerif";
    }
    Font displayFont = new Font(face, Font.PLAIN, 10),
        titleFont = new Font(face, Font.BOLD, 16);

    // Images.
    String titleImageUri = getParameter("launch-ui-image-path");
    String barImageUri = getParameter("launch-ui-bar-image-path");

    // Other
    _useragent = getParameter("useragent");
    _displayUnknownMessage = getParameter("displayUnknownVmInStatus");
    String docURL = getDocumentBase().toString();
    int indexPos = docURL.indexOf("?");
    if (indexPos == -1) {
      indexPos = docURL.length();
    }
    indexPos = docURL.lastIndexOf("/", indexPos);
    _baseURL = docURL.substring(0, indexPos);

    indexPos = _baseURL.indexOf("://");
    indexPos = _baseURL.indexOf("/", indexPos + 3);
    if (indexPos != -1) {
      _webServerRootURL = _baseURL.substring(0, indexPos);
    }
    else {
      _webServerRootURL = _baseURL;
    }

    Image img =
        DefaultJvmDetectorHelper.s_getImageFromPath(titleImageUri, this, _webServerRootURL, _baseURL);
    Image barImage =
        DefaultJvmDetectorHelper.s_getImageFromPath(barImageUri, this, _webServerRootURL, _baseURL);
    setProgressHandler(DefaultJvmDetectorHelper.
                       s_getProgressHandler(bgcolor,
                                            img,
                                            getParameter("launch-ui-title"),
                                            titleFont,
                                            getParameter("launch-ui-display"),
                                            displayFont,
                                            barcolor,
                                            getParameter("displayUnknownVmInStatus"),
                                            getParameter("launch-ui-version"),
                                            getParameter("launch-ui-progress-handler"),
                                            this,
                                            barImage));
  }

//This method is the second method called on the applet loading
  public void start() {
    synchronized (LOAD_LOCK) {
      try {
        // In print mode no environment check or client load happens; the applet only shows one
        // page of the shared captured image.
        if (_isPrintingMode) {
          // Only the page-0 instance fetches the image, through reflection, so the print service
          // class is needed only there; other pages depend on it already being stored.
          if (_pageNumber == 0) {
            try {
              Class printutil =
                  Class.forName(
                      "com.obnonor.client.printservice.impl.PrintServiceUtil");
              if (printutil != null) {
                Method m = printutil.getMethod("getCapturedImage", null);
                if (m != null) {
                  s_capturedImage = (Image) m.invoke(null, null);
                }
              }
            } catch (Throwable th) {
              th.printStackTrace();
            }
          }
          // Covers both a failed fetch on page 0 and a later page reached before page 0 stored the
          // image.
          if (s_capturedImage == null) {
            System.out.
                println("Can't retrieve the image from the static storage, printing can't continue.");
            showStatus("Printing encountered errors.");
            return;
          }
          showStatus("Preview: showing page " + _pageNumber);
        }
        else {
          // Once any instance has reached the finished stage, later starts skip detection and go
          // straight to creating the client panel.
          if (s_loadingMode < ProgressHandler.MODE_FINISHED) {
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            updateStatusString("Verifing Browser Configuration", ProgressHandler.MODE_DETECTING);
            setStatusString(getVMStatus());
            // Because && binds tighter than ||, this passes for "ok" or "nocab", and for "unknown"
            // only when "displayUnknownVmInStatus" is exactly "false".
            if (getStatusString().equals("ok") || getStatusString().equals("nocab") ||
                getStatusString().equals("unknown") &&
                _displayUnknownMessage != null &&
                _displayUnknownMessage.equals("false")) {
              //show okay-ing
              updateStatusString("Browser Configuration OK (" +
                                 s_javaVendor + " " + s_javaVersion + ")", ProgressHandler.MODE_DETECTING);
              String cabbase = getParameter("cabbase");
              // A fake "nocab" status pretends the cabbase parameter is missing, which exercises
              // the branch below.
              if (_enableFakeStatus && "nocab".equalsIgnoreCase(_fakeStatus)) {
                System.out.println(
                    "The fake jvm detection status is ------------->" +
                    _fakeStatus);
                cabbase = null;
              }
              if (cabbase == null || cabbase.equals("")) {
                // With no cabbase, a Microsoft VM whose status is not "nocab" opens the page named
                // by the "deleteNocabCookie" parameter in a separate window; loading still goes
                // ahead either way.
                if (!getStatusString().equals("nocab") &&
                    s_javaVendor.toLowerCase().indexOf("microsoft") > -1) {
                  try {
                    getAppletContext().showDocument(new URL(
                        getForwardURLString("deleteNocabCookie")),
                        "obnonor_errorwindow");
                  }
                  catch (MalformedURLException exception) {
                    System.out.println("FAILED TO OPEN NO CAB FIX");
                  }
                }
              }
              // Loading is not started here; the repaint brings paint, which sees the flag and
              // calls loadObnonorClient.
              _bLoadObnonorClient = true;
              repaint();
            }
            else { //show failure
              // The button carries the status word, and clicking it reaches actionPerformed, which
              // forwards to the matching error page.
              if (_progressHandler != null) {
                  _progressHandler.createVerificationFailedButton("",_statusString);
              }
            }
          }
          else {
            startObnonorClient();
          }
        }
      }
      catch (Exception exception) {
        // Saved so that a later forwardTo can report the exception.
        _loadStartError = exception.toString();
        exception.printStackTrace();
      }
    }
  }

  public void destroy() {
    synchronized (LOAD_LOCK) {
      // Set under LOAD_LOCK, so a startObnonorClient waiting on the load thread sees it and
      // returns without creating a panel.
      _destroyed = true;
      // After a panel exists, its own destroy is called by reflection; print-preview cleanup
      // happens only when there is no panel.
      if (_clientPanel != null) {
        try {
          Method m = _clientPanel.getClass().getMethod("destroy", null);
          m.invoke(_clientPanel, null);
        }
        catch (Exception e) {
          e.printStackTrace();
          if (e instanceof InvocationTargetException) {
            System.out.println("due to:");
            ( (InvocationTargetException) e).getTargetException().
                printStackTrace();
          }
        }
      }
      else {
        // Clears the shared image for every print instance, but only page 0 also calls the print
        // service's static cleanup, and only if that class reference is set.
        s_capturedImage = null;
        // The print service keeps static state that needs to be released.
        if (_pageNumber == 0 && s_printService != null) {
          try {
            Method cleanupMethod = s_printService.getMethod("cleanup", null);
            cleanupMethod.invoke(null, null);
          }
          catch (Exception e) {
            e.printStackTrace();
            if (e instanceof InvocationTargetException) {
              System.out.println("due to:");
              ( (InvocationTargetException) e).getTargetException().
                  printStackTrace();
            }
          }
        }
      }
    }
  }

  public void setProgressHandler(ProgressHandler progressHandler) {
    _progressHandler = progressHandler;
  }

  /**
   * A missing property, or one the security manager refuses to reveal, becomes "", so the static
   * fields are never null.
   */
  public static String getProperty(String key) {
    try {
      String s = System.getProperty(key);
      if (s == null) {
        s = "";
      }
      return s;
    }
    catch (Exception exception) {
      exception.printStackTrace();
      return "";
    }
  }

  public static String getBrowser() {
    return s_browser;
  }

  public static String getBuild() {
    return s_build;
  }

  public static String getOsName() {
    return s_osName;
  }

  public static String getOsArchitecture() {
    return s_osArch;
  }

  public static String getOsVersion() {
    return s_osVersion;
  }

  public static String getJavaVersion() {
    return s_javaVersion;
  }

  public static String getJavaVendor() {
    return s_javaVendor;
  }

  public String getQueryString() {
    return _queryString;
  }

  public String getStatusString() {
    return _statusString;
  }

  public void setStatusString(String status) {
    _statusString = status;
  }

  public boolean enableFakeStatus(String testFakeStatus) {
    String enableStatus = testFakeStatus;
    if (enableStatus != null && "true".equalsIgnoreCase(enableStatus)) {
      return true;
    }
    return false;
  }

  /**
   * Reads the parameter again each call instead of using the value that initFakeStatus cached, and
   * logs it when present.
   */
  public String getFakeStatus() {
    String status = getParameter("fakeStatus");
    if (status != null) {
      System.out.println("The fake jvm detection status is ---" +
                         "---------->" +
                         status);
    }
    return status;
  }

  public String getVMStatus() {
    // Checks are made in a fixed order and the first match wins: fake status, launch requirements,
    // Mac, OS X, Netscape, Linux/Sun, Java plug-in, Microsoft build, and finally an empty browser
    // property.
    if (_enableFakeStatus && ("bad".equalsIgnoreCase(_fakeStatus) ||
                              "bug".equalsIgnoreCase(_fakeStatus))) {
      System.out.println("The fake jvm detection status is ------------->" +
                         _fakeStatus);
      return _fakeStatus;
    }
    // checkLaunchRequirements also stores the reason in _loadStartError, which is later sent as
    // the "exception" query value.
    if (!checkLaunchRequirements()) {
      return "unmetrequirements";
    }
    // Any OS name containing "Mac" returns here: "bad" under a Netscape browser property, "ok"
    // otherwise.
    if (s_osName.indexOf("Mac") != -1) {
      if (s_browser.indexOf("Netscape") > -1) {
        return "bad";
      }
      return "ok";
    }
    if (s_osName.indexOf("OS X") != -1) {
      return "ok";
    }
    // Under Netscape only a bare "1.1" or versions starting "1.1.1" or "1.1.2" are bad; "1.1.5"
    // and anything later return "ok".
    if (s_browser.indexOf("Netscape") > -1) {
      if (s_javaVersion.startsWith("1.1") && s_javaVersion.length() == 3) {
        return "bad";
      }
      if (s_javaVersion.startsWith("1.1.2") ||
          s_javaVersion.startsWith("1.1.1")) {
        return "bad";
      }
      return "ok";
    }
    // Linux or Sun with Java 1.1 to 1.6 is accepted here; any other version falls through to the
    // plug-in and later checks.
    if (s_osName.toLowerCase().indexOf("linux") != -1 ||
        s_osName.toLowerCase().indexOf("sun") != -1) {
      if (s_javaVersion.startsWith("1.1")) {
        return "ok";
      }
      if (s_javaVersion.startsWith("1.2")) {
        return "ok";
      }
      if (s_javaVersion.startsWith("1.3")) {
        return "ok";
      }
      if (s_javaVersion.startsWith("1.4")) {
        return "ok";
      }
      if (s_javaVersion.startsWith("1.5")) {
        return "ok";
      }
      if (s_javaVersion.startsWith("1.6")) {
        return "ok";
      }
    }
    // For the Java plug-in, a bare "1.1" is checked first; Linux is then rejected, but only Linux
    // versions not already accepted above get this far.
    if (s_browser.indexOf("sun.plugin") > -1) {
      if (s_javaVersion.startsWith("1.1") && s_javaVersion.length() == 3) {
        return "bad";
      }
      if (s_osName.toLowerCase().indexOf("linux") > -1) {
        return "bad";
      }
      if (s_javaVersion.startsWith("1.3")) {
        return "ok";
      }
      if (s_javaVersion.startsWith("1.4")) {
        return "ok";
      }
      if (s_javaVersion.startsWith("1.5")) {
        return "ok";
      }
      if (s_javaVersion.startsWith("1.6")) {
        return "ok";
      }
      return "unknown";
    }
    // A build below 2424 is "bad", 2424 to 3166 is "nocab", and 3167 or above is "ok"; a build of
    // 0, an empty build or one that does not parse falls through to the browser check.
    if (s_javaVendor.toLowerCase().indexOf("microsoft") > -1) {
      try {
        int buildI = 0;
        if (s_build != null && s_build.trim().length() > 0) {
          buildI = Integer.parseInt(s_build);
        }

        if (buildI > 0) {
          if (buildI < 3167) {
            if (buildI < 2424) {
              return "bad";
            }
            return "nocab";
          }
          if (buildI < 3805) {
            return "ok";
          }
          if (buildI >= 3805) {
            return "ok";
          }
        }
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
    // An empty browser property, as the static block stores when the property is missing, is
    // treated as acceptable.
    if (s_browser.trim().length() == 0) {
      return "ok";
    }
    return "unknown";
  }

  public String getForwardURLString(String status) {
    // The argument names an applet parameter, not a URL; a missing parameter gives "".
    String page = getParameter(status);
    if (page == null) {
      return "";
    }
    if (!page.startsWith("http://") && !page.startsWith("https://")) {
      String root = _webServerRootURL;
      if (root.endsWith("/")) {
        root = root.substring(0, root.length() - 1);
      }
      if (page.startsWith("/")) {
        return root + page;
      }
      String appContext = getParameter("appcontext");
      if (appContext == null) {
        appContext = "";
      }
      return root + appContext + "/" + page;
    }
    return page;
  }

  public void forwardTo(String s) {
    _queryString = s;
    String app = getParameter("initialPage");
    // Values are joined with "" first, so a missing parameter is sent as the text "null" instead
    // of throwing.
    _queryString += ( "?app=" + URLEncoder.encode("" + app));
    _queryString += ( "&osName=" + URLEncoder.encode("" + getOsName()));
    _queryString += ( "&osVersion=" + URLEncoder.encode("" + getOsVersion()));
    _queryString +=
        ( "&osArch=" + URLEncoder.encode("" + getOsArchitecture()));
    _queryString += ( "&jvm=" + URLEncoder.encode("" + getBrowser()));
    _queryString +=
        ( "&javaVersion=" + URLEncoder.encode("" + getJavaVersion()));
    _queryString +=
        ( "&javaVendor=" + URLEncoder.encode("" + getJavaVendor()));
    _queryString += ( "&build=" + URLEncoder.encode("" + getBuild()));
    _queryString += ( "&navigator=" +
                     URLEncoder.encode("" + getParameter("navigator")));
    _queryString += ( "&exception=" +
                     URLEncoder.encode("" + _loadStartError));
    try {
      // An empty target, as getForwardURLString gives for a missing parameter, leaves only the
      // query string, which java.net.URL rejects; the exception is printed and nothing opens.
      getAppletContext().showDocument(new URL(_queryString), "nexaweberror");
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  // Overridden so that repaint() paints directly without clearing the background first.
  public void update(Graphics g) {
    paint(g);
  }

  public void printAll(Graphics g) {
    if (_isPrintingMode) {
      if (s_capturedImage == null) {
        return;
      }
      // Page size is computed only once; whatever width and height clamping happens, the height is
      // then replaced by the page height in portrait or by the page width in landscape.
      if (s_pageHeight < 1 || s_pageWidth < 1) {
        s_pageWidth = s_capturedImage.getWidth(null);
        s_pageHeight = s_capturedImage.getHeight(null);
        if (s_pageHeight < 100) {
          s_pageHeight = 100;
        }
        if (s_pageWidth < 100) {
          s_pageWidth = 100;
        }
        if (_portraitMode) {
          s_pageHeight = _pageHeight;
        } else {
          s_pageHeight = _pageWidth;
        }
      }
      // The extra 30 pixels below the page hold the small marker lines drawn after the image.
      Image pageImage = this.createImage(s_pageWidth, s_pageHeight + 30);
      Graphics graphics = pageImage.getGraphics();
      // Shifts the image up by whole pages: with page 2 and a 700-pixel page, the image is drawn
      // at y = -1400 and shows its rows 1400 to 2099.
      graphics.drawImage(s_capturedImage, 0,
                         0 - _pageNumber * s_pageHeight, null);
      graphics.setColor(Color.black);
      graphics.drawLine(0, s_pageHeight, 30, s_pageHeight);
      graphics.drawLine(0, s_pageHeight, 0, s_pageHeight + 29);
      graphics.drawRect(0, s_pageHeight + 29, 30, s_pageHeight + 29);
      graphics.dispose();
      Color bgcolor = null;
      bgcolor = DefaultJvmDetectorHelper.
          s_getAppletParamWithDefault(this, "launch-ui-bgcolor", bgcolor);
      if (bgcolor != null) {
        g.setColor(bgcolor);
      }
      // Without a background parameter this fill uses the Graphics object's current color.
      g.fillRect(0, 0, g.getClipRect().width, g.getClipRect().height);
      g.drawImage(pageImage, 0, 0, null);
      showStatus("Showing print preview...Click 'Print' to print.");
    }
    else {
      super.printAll(g);
    }
  }

  // This gets called every time repaint() is called
  public void paint(Graphics graphics) {
    if (_isPrintingMode) {
      printAll(graphics);
    }
    else {
      // When the obnonor loads we don't need to display anything
      if (s_loadingMode == ProgressHandler.MODE_FINISHED) {
        super.paint(graphics);
      }
      else {
        if (_progressHandler != null) {
          _progressHandler.paint(graphics, getStatusString(), s_loadingMode);
        }
        // The flag is cleared before the call so the repaints that follow do not start a second
        // pair of threads.
        if (_bLoadObnonorClient) {
          _bLoadObnonorClient = false;
          loadObnonorClient();
        }
      }
    }
  }

  public void setDisplayMessage(String s) {
    if (_progressHandler != null) {
      _progressHandler.updateDisplayString(s);
    }
  }

  // Records the status text for the given loading stage
  public void updateStatusString(final String text, final int mode /*0=jvm,1=load,2=start,3=done*/) {
    // The stage is stored in the shared static, so it moves forward for every instance in the VM,
    // and paint and start read it from there.
    s_loadingMode = mode;

    _tickerString = "";

    // The finished stage stores no text; only the three earlier stages have status fields.
    if (mode == ProgressHandler.MODE_DETECTING) {
      _jvmStatus = text;
    }
    else if (mode == ProgressHandler.MODE_LOADING) {
      _loadStatus = text;
    }
    else if (mode == ProgressHandler.MODE_SETUP) {
      _startStatus = text;
    }
  }

  // Starts the threads that load the Obnonor Client and watch for a timeout
  public void loadObnonorClient() {
    try {
      updateStatusString("Loading Obnonor Client", ProgressHandler.MODE_LOADING);

      // Get the timeout to know how long to keep loading applet
      String timeoutString = getParameter("timeout");
      // The parameter is given in minutes: "5" gives 300000 ms, while a missing, non-numeric or
      // zero value falls back to 180000 ms.
      long timeout = 0;
      if (timeoutString != null) {
        try {
          timeout = Long.parseLong(timeoutString) * 60 * 1000;
        }
        catch (Exception e) {
          e.printStackTrace();
        }
      }

      // Set the timeout if none is given to 3 minutes
      if (timeout == 0) {
        timeout = 3 * 60 * 1000;
      }

      // Both threads are daemons, so they do not keep the VM alive; the animation thread only
      // watches for a timeout and does not load anything itself.
      _animationThread = new AnimationThread(this, timeout, _enableFakeStatus, _fakeStatus);
      _loadingThread = new LoadThread(this, _enableFakeStatus, _fakeStatus);

      // Highest priority so the timeout check still runs while the load thread is busy loading
      // classes.
      _animationThread.setPriority(Thread.MAX_PRIORITY);
      _animationThread.start();
      _loadingThread.start();

    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  // Called from the load thread when it has loaded the client
  public void finishedLoadingClient() {
    // Moves from the loading stage to the setup stage and resets the status word to "ok", so the
    // later start step reports from a known state.
    updateStatusString(getParameter("version") + " Loaded", ProgressHandler.MODE_LOADING);
    setStatusString("ok");
    updateStatusString("Starting Obnonor Client", ProgressHandler.MODE_SETUP);
  }

  // Called once the client has started
  public void finishedStartingClient(Container obnonorApp) {
    updateStatusString("Obnonor Client Started Successfully", ProgressHandler.MODE_SETUP);

    // Stopping the watcher here keeps loadingTimeOut from firing after the client is up.
    try {
      if (_animationThread != null) {
        _animationThread.stopThread();
      }
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    // Reaching the finished stage makes paint defer to the superclass, and later start calls on
    // any instance go straight to startObnonorClient.
    updateStatusString("", ProgressHandler.MODE_FINISHED);
    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
  }

  // This method is for starting the Obnonor Client,
  //it is called after the Obnonor Client has loaded
  public void startObnonorClient() {
    synchronized (LOAD_LOCK) {
      // Set by destroy under the same lock, so a panel is never created after the applet has been
      // torn down.
      if (_destroyed) {
        return;
      }
      try {
        // Uses the static ClientPanel.instance(Applet, Hashtable) factory, passing this applet and
        // a null table, then calls init and start on the panel by reflection.
        Class loadedClass = Class.forName(OBNONOR_CLIENT_PANEL);
        Method factory = loadedClass.getMethod("instance",
                                               appletClass == null ?
                                               ( (appletClass = classForName("java.applet.Applet"))) :
                                               appletClass,
                                               hashtableClass == null ?
                                               ( (hashtableClass = classForName(
            "java.util.Hashtable"))) :
                                               hashtableClass);
        if (factory == null) {
          throw new Exception("no method ClientPanel.instance()");
        }
        // The panel is stored before init and start run, so destroy can reach it even if either of
        // them throws.
        _clientPanel = (Container) factory.invoke(null, new Object[] {this, null});
        if (_clientPanel == null) {
          throw new Exception("ClientPanel.instance() fail");
        }

        Method m = _clientPanel.getClass().getMethod("init", null);
        m.invoke(_clientPanel, null);
        m = _clientPanel.getClass().getMethod("start", null);
        m.invoke(_clientPanel, null);

        // A fake "startfailure" is thrown only after a real start has succeeded, so the failure
        // path runs with a live panel.
        if (_enableFakeStatus && "startfailure".equalsIgnoreCase(_fakeStatus)) {
          throw new Exception(
              "Exception thrown from fake Load Failure status string");
        }
      } // try {
      catch (Exception exception) {
        // startFailure records the status and the unwrapped cause first, so the failure button
        // carries "startfailure" before the stage text changes.
        startFailure(exception);
        // Here we can display the error status in the status bar
        updateStatusString("Obnonor Client failed to start", ProgressHandler.MODE_SETUP);
        exception.printStackTrace();
        if (exception instanceof InvocationTargetException) {
          Throwable wrappedException = ( (InvocationTargetException) exception).
              getTargetException();
          wrappedException.printStackTrace();
        }
      } // catch (Exception e) {
    } // synchronized (LOAD_LOCK) {
  } // public void startObnonorClient() {

  void loadingTimeOut() {
    // Does nothing once loading has finished, because the watcher may wake up just after a
    // successful start.
    if (s_loadingMode != ProgressHandler.MODE_FINISHED) {
      setStatusString("timeout");
      if (_progressHandler!=null) {
          _progressHandler.createVerificationFailedButton("Click For more Information",
                                                          _statusString);
      }
      try {
        // Only sets the load thread's flag: a Class.forName already in progress runs to the end,
        // but the thread then skips finishing and starting the client.
        if (_loadingThread != null) {
          _loadingThread.stopThread();
        }
      }
      catch (Exception exception) {
        exception.printStackTrace();
      }
    }
  }

  /**
   * Called from LoadThread when the class cannot be loaded; it stops the timeout watcher so a
   * second failure button is not added by a timeout.
   */
  void loadFailure(Exception e) {
    setStatusString("loadfailure");
    _loadStartError = e.toString();

    if (_progressHandler != null) {
      _progressHandler.createVerificationFailedButton("Click For more Information",
                                                      _statusString);
    }
    try {
      if (_animationThread != null) {
        _animationThread.stopThread();
      }
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  void startFailure(Exception exception) {
    setStatusString("startfailure");

    // Reflective calls wrap the client's own exception, so the inner one is recorded to report the
    // real cause.
    if (exception instanceof InvocationTargetException) {
      _loadStartError = ( (InvocationTargetException) exception).
          getTargetException().
          toString();
    }
    else {
      _loadStartError = exception.toString();
    }

    if (_progressHandler != null) {
      _progressHandler.createVerificationFailedButton("Click For more Information",
                                                      _statusString);
    }
    try {
      if (_animationThread != null) {
        _animationThread.stopThread();
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void actionPerformed(ActionEvent event) {
    // Each failure status word maps to the parameter that names its forward page; "ok" and "nocab"
    // do nothing.
    if (getStatusString().equals("bug")) {
      forwardTo(getForwardURLString("errorBuggyVM"));
    }
    else if (getStatusString().equals("unknown")) {
      // Clicking on an "unknown" VM accepts it: the child components are removed and the repaint
      // lets paint start the load.
      setStatusString("ok");
      _bLoadObnonorClient = true;
      removeAll();
      setLayout(null);
      repaint();
    }
    else if (getStatusString().equals("bad")) {
      forwardTo(getForwardURLString("errorBadVM"));
    }
    else if (getStatusString().equals("timeout")) {
      forwardTo(getForwardURLString("errorLoadingTimedout"));
    }
    else if (getStatusString().equals("loadfailure")) {
      forwardTo(getForwardURLString("errorLoadingFailed"));
    }
    else if (getStatusString().equals("startfailure")) {
      forwardTo(getForwardURLString("errorStartingFailed"));
    }
    else if (getStatusString().equals("unmetrequirements")) {
      forwardTo(getForwardURLString("launch-requirements-error-page"));
    }
  }

  public void setSizeInternal(int width, int height) {
    Component parent = getParent();
    // Every ancestor container, up to the top, is resized to the same width and height at the
    // origin before the applet resizes itself.
    while (parent != null) {
      parent.setBounds(0, 0, width, height);
      parent = parent.getParent();
    }
    super.setSize(width, height);
    setBounds(0, 0, width, height);
  }

  public Object getClientPanel() {
    return _clientPanel;
  }

  private String[] parseVersionString(String s) {
    // Splits "1.4.2_05" into ["1", "4", "2", "05"]; slots with no matching part stay null, and dot
    // parts beyond the third are ignored.
    String[] versionInfo = new String[4];
    if (s.indexOf("_") != -1) {
      versionInfo[3] = s.substring(s.indexOf("_") + 1);
      s = s.substring(0, s.indexOf("_"));
    }
    StringTokenizer st = new StringTokenizer(s, ".");
    for (int i = 0; i < 3 && st.hasMoreTokens(); i++) {
      versionInfo[i] = st.nextToken();
    }
    return versionInfo;
  }

  private boolean matchesVersion(String toMatch) {
    if (toMatch == null || toMatch.trim().length() == 0) {
      return false;
    }
    String[] versionInfo = parseVersionString(s_javaVersion);
    String[] matchingInfo = parseVersionString(toMatch);
    // Null slots in the pattern are ignored and "*" matches anything, so "1.4.*" matches
    // "1.4.2_05", while "1.4.1" does not.
    for (int i = versionInfo.length - 1; i >= 0; --i) {
      if (matchingInfo[i] != null &&
          !(matchingInfo[i].equals("*") ||
            matchingInfo[i].equals(versionInfo[i]))) {
        return false;
      }
    }
    return true;
  }

  private boolean containsString(String s, String toMatch) {
    if (toMatch == null || toMatch.trim().length() == 0) {
      return false;
    }
    // A blank entry never matches, while "*" matches even a null value; any other entry is a
    // case-insensitive substring test.
    if (toMatch.equals("*")) {
      return true;
    }
    return s != null && s.toLowerCase().indexOf(toMatch.toLowerCase()) >= 0;
  }

  private boolean matchesParameters(String toMatchAgainst,
                                    String parameterName,
                                    boolean useVersionMatching) {
    String s;
    int i = 0;
    // Reads parameterName0, parameterName1 and so on until the first missing index, so a gap in
    // the numbering ends the list.
    while ( (s = getParameter(parameterName + i)) != null) {
      if (useVersionMatching) {
        if (matchesVersion(s)) {
          return true;
        }
      }
      else {
        if (containsString(toMatchAgainst, s)) {
          return true;
        }
      }
      i++;
    }
    return false;
  }

  private boolean checkLaunchRequirements() {
    // Because an include list with no entries never matches, each include check fails unless at
    // least one "...-include-0" parameter is present and matches.
    if (!matchesParameters(s_javaVersion,
                           "launch-requirements-jvm-version-include-", true)) {
      _loadStartError = "jvm-version-not-included";
      return false;
    }
    if (matchesParameters(s_javaVersion,
                          "launch-requirements-jvm-version-exclude-", true)) {
      _loadStartError = "jvm-version-excluded";
      return false;
    }
    if (!matchesParameters(s_javaVendor,
                           "launch-requirements-jvm-vendor-include-", false)) {
      _loadStartError = "jvm-vendor-not-included";
      return false;
    }
    if (matchesParameters(s_javaVendor,
                          "launch-requirements-jvm-vendor-exclude-", false)) {
      _loadStartError = "jvm-vendor-excluded";
      return false;
    }
    if (!matchesParameters(_useragent,
                           "launch-requirements-user-agent-include-", false)) {
      _loadStartError = "user-agent-not-included";
      return false;
    }
    if (matchesParameters(_useragent,
                          "launch-requirements-user-agent-exclude-", false)) {
      _loadStartError = "user-agent-excluded";
      return false;
    }
    // The width and height checks are optional: a missing or non-numeric parameter throws inside
    // the try, the exception is swallowed, and that check is skipped.
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    try {
      if (screenSize.width <
          Integer.parseInt(getParameter(
          "launch-requirements-minimum-width"))) {
        _loadStartError = "minimum-screen-resolution-width";
        return false;
      }
    }
    catch (Exception e) {
    }
    try {
      if (screenSize.height <
          Integer.parseInt(getParameter(
          "launch-requirements-minimum-height"))) {
        _loadStartError = "minimum-screen-resolution-height";
        return false;
      }
    }
    catch (Exception e) {
    }
    return true;
  }

  // Creates a script object for this applet, or returns null if that fails
  public Object getScriptObject() {
    // Any Exception during lookup or invocation leaves the result null, so callers get null when
    // the script object manager is not available.
    Object objReturn = null;
    try {
      Class scriptObjectManager = Class.forName("com.obnonor.client.scriptobject.ScriptObjectManager");
      if (scriptObjectManager != null) {
        Method m = scriptObjectManager.getMethod("createScriptObject",new Class[] { objectClass == null ? (objectClass = classForName("java.lang.Object"))  : objectClass });
        if (m != null) {
          objReturn = m.invoke(null, new Object[] {this});
        }
      }
    }
    catch (Exception ex) {}

    return objReturn;
  }

  /**
   * Despite its name this thread only polls once a second for the load timeout and reports it to
   * the applet.
   */
  public static class AnimationThread extends Thread {
    DefaultJvmDetector _applet = null;
    boolean _runThread = true;
    long _timeout = 0;
    boolean _enableFakeStatus = false;
    String _fakeStatus = null;

    AnimationThread(DefaultJvmDetector app, long timeout) {
      _applet = app;
      _timeout = timeout;
      setDaemon(true);
    }

    AnimationThread(DefaultJvmDetector app, long timeout, boolean enableFakeStatus, String fakeStatus) {
      _applet = app;
      _timeout = timeout;
      setDaemon(true);
      _fakeStatus = fakeStatus;
      _enableFakeStatus = enableFakeStatus;
    }

    public void stopThread() {
      _runThread = false;
    }

    public void run() {
      long startTime = System.currentTimeMillis();
      // Check to see if it is time to stop loading
      while (_runThread) {
        // A fake "timeout" status reports a timeout on the first pass, without waiting.
        if (_enableFakeStatus && "timeout".equalsIgnoreCase(_fakeStatus)) {
          System.out.println(
              "The fake jvm detection status is ------------->" +
              _fakeStatus);
          _applet.loadingTimeOut();
          break;
        }

        // Elapsed time is measured from when run() began, so the wait counts from thread start,
        // not from applet init.
        if (System.currentTimeMillis() - startTime > _timeout) {
          _applet.loadingTimeOut();
          break;
        }
        try {
          sleep(1000);
        }
        catch (Exception exception) {
          exception.printStackTrace();
        }
      }
    } // public void run() {
  } // public static class AnimationThread extends Thread {

  /**
   * Runs the slow class load off the painting thread and then drives the finishing and start steps
   * in order.
   */
  public static class LoadThread extends Thread {
    DefaultJvmDetector _applet = null;
    boolean _enableFakeStatus = false;
    String _fakeStatus = null;
    boolean _stopThread = false;

    // Load the Obnonor Client
    LoadThread(DefaultJvmDetector app) {
      _applet = app;
      setDaemon(true);
    }

    LoadThread(DefaultJvmDetector app, boolean enableFakeStatus, String fakeStatus) {
      _applet = app;
      _enableFakeStatus = enableFakeStatus;
      _fakeStatus = fakeStatus;
      setDaemon(true);
    }

    public void run() {
      boolean loadedCorrectly = false;
      // Load the Obnonor Client
      loadedCorrectly = loadObnonorClient();
      if (!loadedCorrectly) {
        return;
      }
      // The stop flag is checked before each step, so a timeout that comes between loading and
      // starting also prevents the start.
      if (!_stopThread) {
        _applet.finishedLoadingClient();
      }
      if (!_stopThread) {
        _applet.startObnonorClient();
      }
    }

    /**
     * Returns false after reporting through loadFailure, which also stops the timeout watcher.
     */
    public boolean loadObnonorClient() {
      try {
        // Load the client panel and its dependencies
        Class.forName(OBNONOR_CLIENT_PANEL);
        if (_enableFakeStatus && "loadfailure".equalsIgnoreCase(_fakeStatus)) {
          throw new Exception(
              "Exception thrown from the FAKE Load Failure status string");
        }
        return true;
      }
      catch (Exception exception) {
        _applet.loadFailure(exception);
        // Here we can display the error status in the status bar
        _applet.updateStatusString("Obnonor Client failed to load", ProgressHandler.MODE_LOADING);
        exception.printStackTrace();
        return false;
      }
    }

    public void stopThread() {
      _stopThread = true;
    }
  }

  /**
   * Cached Class objects for the reflective lookups; each one is filled on first use through
   * classForName.
   */
  static Class appletClass;
  static Class hashtableClass;
  static Class objectClass;

  /**
   * Turns ClassNotFoundException into NoClassDefFoundError. As an Error it is not caught by the
   * catch (Exception) blocks in startObnonorClient and getScriptObject.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  static int countTicker = 0;

  public class COMClassObject {}
}
