/*
 * Draws a centered splash and progress screen for an applet and, on failure, adds a full-width
 * button. Each paint builds the frame in a reused offscreen image: the layout is measured, then
 * background, logo, title, loading text, bar image and version are drawn in order, then
 * status-dependent diagnostics, and the image is copied to the screen. The header width and output
 * origin set during layout are shared state that every draw step and the button placement read, so
 * layout must run before them. Mode and status values come from the ProgressHandler constants.
 */
package com.obnonor.client.launcher;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.event.ActionListener;

public class DefaultProgressHandler
    implements ProgressHandler {

    /**
     * Positions in _width for the four measured header elements; INDEX_BARIMAGE+1 gives the array
     * size of 4.
     */
    private static int INDEX_TITLE   = 0;
    private static int INDEX_DISPLAY = INDEX_TITLE+1;
    private static int INDEX_IMAGE   = INDEX_DISPLAY+1;
    private static int INDEX_BARIMAGE   = INDEX_IMAGE+1;

    private int[] _width = new int[INDEX_BARIMAGE+1];
    /**
     * Width of the widest measured element; it stays zero until setLayoutSize measures something,
     * and it also marks whether measuring has happened.
     */
    private int _headerWidth = 0;
    /**
     * Top-left origin of the header block, recomputed from the applet size on every layout.
     */
    private int _outputLeft = 0;
    private int _outputTop = 0;

    private Color _bgcolor;
    private String _titleString = "";
    private Image _titleImage = null;
    private Font _titleFont;
    private Font _displayFont;
    private String _statusString = "";
    private String _displayUnknownMessage = "";
    private String _loadStatus = "";
    private String _startStatus = "";
    private String _versionString = "";
    private String _displayString = "";

    private Applet _applet;
    private Image _barImage = null;

    // Horizontal alignment of the header elements within the header width:
    // 0 left, 1 centered, 2 right.
    private int _align;

    /**
     * Placeholder until createButton replaces it with a button added to the applet; moving the
     * placeholder has no visible effect.
     */
    private Button _informationButton = new Button();


    /**
     * Cannot be called from outside; every usable instance needs an applet for sizes, images and
     * repaints.
     */
    private DefaultProgressHandler() {}

    /**
     * Leaves fonts, colors and images unset and _align at 0, so all elements are left-aligned and
     * the background fill uses the context's current color.
     */
    public DefaultProgressHandler(Applet applet) {
        _applet = applet;
    }

    public DefaultProgressHandler(Color bgColor,
                                  Image titleImage,
                                  String titleString,
                                  Font titleFont,
                                  String displayString,
                                  Font displayFont,
                                  Color barColor,
                                  String versionString,
                                  String displayUnknownMessage,
                                  Applet applet) {

        _titleFont = titleFont;
        _versionString = versionString;
        _bgcolor = bgColor;
        _displayFont = displayFont;
        _displayUnknownMessage = displayUnknownMessage;
        _applet = applet;
        _titleString = titleString;
        // A null or empty display string keeps the empty default, so later length checks never see
        // null.
        if((displayString != null) && (displayString.length() > 0)) {
            _displayString = displayString;
        }
        _titleImage = titleImage;
        // The alignment is taken from the low two bits of the bar color; 3 falls back to 0.
        _align = barColor.getRGB() & 0x03;
        // Example: a bar color whose blue component is 6 gives 6 & 3 = 2, which right-aligns; blue
        // 7 gives 3, which is reset to left. barColor must not be null.
        if (_align == 3)
            _align = 0;
    }


    /**
     * Blocks until the image has loaded so later getWidth and getHeight calls return real sizes
     * instead of -1; an interrupt ends the wait silently. If the header was already measured, this
     * width does not enlarge it.
     */
    void setBarImage(Image barImage) {

        _barImage = barImage;
        if (_barImage != null) {
            MediaTracker tracker = new MediaTracker(_applet);
            tracker.addImage(_barImage, 1);
            try { tracker.waitForAll(); } catch (InterruptedException e) { }
            tracker.removeImage(_barImage); 
        }
        _applet.repaint(0L);

    }

    public void paint(Graphics graphics,
                      String statusString,
                      int loadingMode) {

        // Draw screen on an offscreen buffer, then transfer
        //    to screen for better performance.
        Image im = getBuffer();
        // Layout must come before any drawing because every position reads _outputLeft, _outputTop
        // and _headerWidth; the background fill comes before the elements so it does not cover
        // them.
        Graphics offscreen = im.getGraphics();

        // Determine the applet size - a couple things depend on it.
        Dimension size = _applet.getSize();

        // Determine the layout size
        setLayoutSize(offscreen, size);

        // Set the background color
        setBgColor(offscreen, size);

        // Draw the logo
        drawLogo(offscreen);

        // Draw the title string
        drawTitle(offscreen);

        // Draw the loading string
        drawLoadingString(offscreen);

        // Draw the progress bar image
        drawBarImage(offscreen);

        // Draw the version string
        drawVersionString(offscreen);

        // Detect errors
        detectErrorOrDrawBarRect(offscreen,
                                 statusString,
                                 loadingMode);
        // Transfer to the screen
        graphics.drawImage(im, 0, 0, null);
        // Only the offscreen context is disposed; the caller's graphics and the cached buffer stay
        // in use.
        offscreen.dispose();

    }

    /**
     * A non-empty prompt takes priority; otherwise the label depends on status, which must then be
     * non-null because equals is called on it. The literal "unknown" matches
     * LAUNCH_STATUS_UNKNOWN.
     */
    public void createVerificationFailedButton(String prompt,
                                               String status) {

        if(prompt != null &&
           prompt.length() > 0) {
            createButton(prompt);
        } else if(status.equals("unknown")) {
            createButton("Click to continue loading");
        } else {
            createButton("Click For more Information");
        }
    }


    public void animatedRepaint(String status) {

        // Repaints only a strip as wide as the header and 36 pixels tall, starting at _outputTop,
        // which covers the loading string drawn at baseline _outputTop+28; the status argument is
        // not used.
        _applet.repaint(_outputLeft,
                        _outputTop,
                        _headerWidth,
                        36);
    }

    private void setWidth(int index,
                          int width) {

        // Records one element's width and grows _headerWidth to the widest width seen, so the
        // header is as wide as its widest element.
        _width[index] = width;
        if (_headerWidth < width)
            _headerWidth = width;
    }

    private int getX(int index) {

        // Shifts an element inside the header by _align halves of the free space. Example: header
        // 300, element 200, left 50 gives x 50 for align 0, 100 for align 1 and 150 for align 2.
        return _outputLeft
            + (_align*(_headerWidth - _width[index])) / 2;
    }

    protected void setLayoutSize(Graphics offscreen,
                                 Dimension size) {

        if(_titleFont != null) {
            offscreen.setFont(_titleFont);
        }

        // Measuring runs only while _headerWidth is still 0, so widths are taken once and later
        // changes to the display string or images are not re-measured. If every element is empty
        // or absent, the measuring repeats on each call.
        if(_headerWidth == 0) {

            FontMetrics fontMetrics = null;

            if(_titleFont != null) {
                fontMetrics = offscreen.getFontMetrics(_titleFont);
            } else {
                fontMetrics = offscreen.getFontMetrics();
            }

            // Determine the width of title string.
            if ((_titleString != null) && (_titleString.length() > 0))
                setWidth(INDEX_TITLE, fontMetrics.stringWidth(_titleString));

            // The display string is measured with its own font, or with the context's current font
            // when none is set.
            if(_displayFont != null) {
                fontMetrics = offscreen.getFontMetrics(_displayFont);
            } else {
                fontMetrics = offscreen.getFontMetrics();
            }

            // Determine the maximun width of loading string.
            if (_displayString.length() > 0)
                setWidth(INDEX_DISPLAY, fontMetrics.stringWidth(_displayString));

            // Determine the width of logo.
            if (_titleImage != null) 
                setWidth(INDEX_IMAGE, _titleImage.getWidth(null));

            // Determine the width of progress-bar frame.
            if (_barImage != null) 
                setWidth(INDEX_BARIMAGE, _barImage.getWidth(null));
        }

        // Calculate output area coordinates.
        _outputLeft = (size.width/2) - (_headerWidth/2);
        // Centers the header horizontally and puts the title baseline 32 pixels above the vertical
        // middle. Example: a 400x300 applet with header width 300 gives left 50 and top 118.
        _outputTop  = (size.height/2) - 32;
    }

    protected void setBgColor(Graphics offscreen,
                              Dimension size) {

        // Set the background color
        if(_bgcolor != null) {
            offscreen.setColor(_bgcolor);
        }

        // Fills the whole applet area; with no background color, the context's current color is
        // used.
        offscreen.fillRect(0, 0, size.width, size.height);
    }

    protected void drawLogo(Graphics offscreen) {

        if (_titleImage == null) return;

        try {
            // Places the logo so its bottom edge sits 20 pixels above the title baseline; an
            // exception while drawing is printed and painting continues.
            offscreen.drawImage(_titleImage,
                                getX(INDEX_IMAGE),
                                _outputTop - _titleImage.getHeight(null) - 20,
                                null);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    protected void drawTitle(Graphics offscreen) {

        // The full constructor stores the title as given, so it can be null here.
        if (_titleString == null) return;

        //Draw the title string
        if(_titleString.length() > 0) {
            offscreen.setColor(Color.black);
            offscreen.setFont(_titleFont);
            offscreen.drawString(_titleString,
                                 getX(INDEX_TITLE),
                                 _outputTop);
        }
    }

    protected void drawLoadingString(Graphics offscreen) {

        // No null check is needed, because _displayString is only ever assigned non-null values.
        if(_displayString.length() > 0) {
            offscreen.setColor(Color.black);
            offscreen.setFont(_displayFont);
            offscreen.drawString(_displayString,
                                 getX(INDEX_DISPLAY),
                                 _outputTop + 28);
        }
    }

    protected void drawBarImage(Graphics offscreen) {

        if (_barImage == null) return;

        // The bar image sits 35 pixels below the title baseline; passing the applet as observer
        // lets it repaint as image data arrives.
        offscreen.drawImage(_barImage,
                            getX(INDEX_BARIMAGE),
                            _outputTop + 35,
                            _applet);
    }

    protected void drawVersionString(Graphics offscreen) {

        if (_versionString == null) return;

        //Draw the version of the code
        offscreen.setFont(_displayFont);
        FontMetrics fm = offscreen.getFontMetrics();

        int stringWidth = fm.stringWidth(_versionString);

        // Right-aligns the version to the header's right edge, 11 pixels below the bar top and
        // lowered by the bar height. Example: left 50, header 300 and text 60 wide give x 290; top
        // 118 with a 20-pixel bar gives y 184.
        int x = _outputLeft+_headerWidth-stringWidth;
        int y = _outputTop+35+11;
        if (_barImage != null) {
            y += _barImage.getHeight(null);
        }
        offscreen.drawString(_versionString, x, y);
    }

    protected void detectErrorOrDrawBarRect(Graphics offscreen,
                                            String statusString,
                                            int loadingMode) {

        // The failure branch is taken for bad status only while detecting, for bug and unmet
        // requirements in any mode, and for unknown unless the unknown-message setting is exactly
        // "false". statusString must not be null. Because the branches exclude each other, a
        // failure hides the loading and setup messages.
        if(((loadingMode == MODE_DETECTING) &&
            statusString.equals(LAUNCH_STATUS_BAD)) ||
           (statusString.equals(LAUNCH_STATUS_BUG)) ||
           (statusString.equals(LAUNCH_STATUS_UNMET_REQUIREMENTS)) ||
           ((statusString.equals(LAUNCH_STATUS_UNKNOWN)) &&
            ((_displayUnknownMessage == null) ||
             (!_displayUnknownMessage.equals("false"))))) {

            // Moves the button below the four diagnostic rows, which end at offset 132.
            moveFailedButton(135);

            //Draw the verification failed
            offscreen.drawString("Operating System:", _outputLeft, _outputTop + 72);
            // Each diagnostic row puts a label at the header's left edge and its value 120 pixels
            // to the right, with rows 20 pixels apart.
            offscreen.drawString(DefaultJvmDetector.getOsName()+" ("+
                                 DefaultJvmDetector.getOsVersion()+")",
                                 _outputLeft+120,
                                 _outputTop+72);

            offscreen.drawString("Browser:", _outputLeft, _outputTop + 92);
            offscreen.drawString(DefaultJvmDetector.getBrowser(),
                                 _outputLeft+120,
                                 _outputTop+92);

            offscreen.drawString("Java Vendor:", _outputLeft, _outputTop + 112);

            // When the vendor contains "microsoft" in any letter case, the build value is shown as
            // well.
            if (DefaultJvmDetector.getJavaVendor().toLowerCase().indexOf("microsoft") > -1) {
                offscreen.drawString(DefaultJvmDetector.getJavaVendor()+" ("+
                                     DefaultJvmDetector.getJavaVersion()+
                                     " / " +
                                     DefaultJvmDetector.getBuild() +
                                     ")",
                                     _outputLeft+120,
                                     _outputTop+112);
            } else {
                offscreen.drawString(DefaultJvmDetector.getJavaVendor()+" ("+
                                     DefaultJvmDetector.getJavaVersion()+")",
                                     _outputLeft+120,
                                     _outputTop+112);
            }

            // Only the final message line is red; the rows above use whatever color was current.
            offscreen.setColor(Color.red);
            if(statusString.equals(LAUNCH_STATUS_UNKNOWN)) {
                offscreen.drawString("Your system configuration has not been tested:",
                                     _outputLeft,
                                     _outputTop + 132);
            } else if(statusString.equals(LAUNCH_STATUS_UNMET_REQUIREMENTS)) {
                offscreen.drawString("Your system configuration does not meet the requirements.",
                                     _outputLeft,
                                     _outputTop + 132);
            } else {
                offscreen.drawString("Your system is not configured to run Obnonor:",
                                     _outputLeft,
                                     _outputTop + 132);
            }
        } else if (loadingMode == MODE_LOADING) {

            // Without diagnostic rows, the button sits at the shorter offset of 55 below the top.
            moveFailedButton(55);

            if(statusString.equals(LAUNCH_STATUS_TIMEOUT)) {
                offscreen.setColor(Color.red);
                offscreen.drawString("Loading Obnonor has taken longer than expected.",
                                     _outputLeft,
                                     _outputTop + 70);
            } else if(statusString.equals(LAUNCH_STATUS_LOADFAILURE)){
                offscreen.setColor(Color.red);
                // Draws the stored load-status text, which starts out empty.
                offscreen.drawString(_loadStatus,
                                     _outputLeft,
                                     _outputTop + 70);
            }
        } else if(loadingMode == MODE_SETUP) {

            moveFailedButton(55);

            if(statusString.equals(LAUNCH_STATUS_TIMEOUT)) {
                offscreen.setColor(Color.red);
                offscreen.drawString("Starting Obnonor has taken longer than expected.",
                                     _outputLeft,
                                     _outputTop + 70);
            } else if(statusString.equals(LAUNCH_STATUS_STARTFAILURE)) {
                offscreen.setColor(Color.red);
                offscreen.drawString(_startStatus,
                                     _outputLeft,
                                     _outputTop + 70);
            }
        } else if(loadingMode == MODE_FINISHED) {

            // Finished mode draws nothing extra but still repositions the button.
            moveFailedButton(55);
        }
    }

    /**
     * Offscreen image cached across paints and also used by createButton.
     */
    private Image _buffer;

    protected Image getBuffer() {

        Dimension s = _applet.getSize();

        // The buffer is replaced only when it is smaller than the applet in either dimension, and
        // it never shrinks, so after a resize it may be larger than the applet; garbage collection
        // is requested after each replacement.
        if ((_buffer == null) ||
            (_buffer.getWidth(null) < s.width) ||
            (_buffer.getHeight(null) < s.height)) {

            _buffer = _applet.createImage(s.width, s.height);

            System.gc();
        }

        return _buffer;
    }

    private void moveFailedButton(int yoffset) {

        // Spans the full header width, starting one pixel left of it and one pixel wider, 30
        // pixels tall.
        if(_informationButton != null) {
            _informationButton.setBounds(_outputLeft-1,
                                         _outputTop + yoffset,
                                         _headerWidth+1,
                                         30);
        }
    }
    
    /**
     * Computes the layout on the buffer first so that _outputLeft and _headerWidth are valid for
     * the button bounds.
     */
    private void createButton(String label) {

        // Draw screen on an offscreen buffer, then transfer
        //    to screen for better performance.
        Image im = getBuffer();
        Graphics offscreen = im.getGraphics();

        // Determine the applet size - a couple things depend on it.
        Dimension size = _applet.getSize();

        // Determine the layout size
        setLayoutSize(offscreen, size);
        offscreen.dispose();

        //Set the cursor is default
        _applet.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        // Removes the applet's components and its layout manager so the absolute bounds set below
        // take effect.
        _applet.removeAll();
        _applet.setLayout(null);

        _informationButton = new Button();
        _informationButton.setBackground(_applet.getBackground());
        _informationButton.setLabel(label);
        _applet.add(_informationButton);
        _informationButton.setBounds(_outputLeft-1,
                                     _outputTop + 65,
                                     _headerWidth+1,
                                     30);
        // The applet must implement ActionListener, otherwise this cast throws ClassCastException.
        _informationButton.addActionListener((ActionListener)_applet);

        // Repaint
        _applet.repaint();
    }
    
    /**
     * Replaces the loading text, with null mapping to empty, then repaints the strip. Because the
     * header is measured only once, _width[INDEX_DISPLAY] keeps the first string's width, and a
     * longer text is aligned as if it had that width.
     */
    public void updateDisplayString(String displayString) {

        if((displayString != null) && (displayString.length() > 0)) {
            _displayString = displayString;
        } else {
            _displayString = "";
        }
        animatedRepaint(displayString);
    }

}
