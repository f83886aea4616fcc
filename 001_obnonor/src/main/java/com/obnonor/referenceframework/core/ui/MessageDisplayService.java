package com.obnonor.referenceframework.core.ui;

import com.obnonor.client.ClientSession;
import com.obnonor.client.mco.AbstractMco;
import com.obnonor.referenceframework.conf.ConfigProperties;
import com.obnonor.referenceframework.conf.DisplayMessageConfig;
import com.obnonor.referenceframework.core.application.AppContext;
import com.obnonor.referenceframework.core.page.PageUtils;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;
import com.obnonor.xml.ParserFactory;

/**
 * MessageDisplayService provides methods that show various types of
 * status message to the user: info, warnings, errors.
 * 
 * These messages can be shown in labels, panels or dialogs through
 * XALs which contain named IDs for id-to-node mappings.
 */
public class MessageDisplayService
extends AbstractMco
{
  /**
   * Id of the most recently loaded message panel, whether error, info or warning. Each new panel
   * overwrites it, so removeMessagePanel() can only remove the last one.
   */
  private String _lastErrorPanel = null;
  
  /**
   * MessageDisplayService constructor is called with ClientSession instance.
   * @param session
   */
  public MessageDisplayService(ClientSession session)
  {
    setSession(session); 
  }//end constructor
  
  /**
   * MessageDisplayService.unload() frees resource like any MCO .unload()
   */
  @Override
  public void unload()
  {
    super.unload();
  }//end unload()
  
  
//---- Error, info, and warning messages
  
  /**
   * MessageDisplayService.displayError() method takes an error string and 
   * passes it along to an appropriate client code for display, according
   * to the configured application setting.
   * 
   * @param errorMessage text to be placed inside an error message
   */
  public void displayError(String errorMessage)
  {
    DisplayMessageConfig messageConfig =
      AppContext.getAppContext().getClientConfig().getErrorMessageConfig();
    
    if( messageConfig != null )
    {
      // Style 2 shows a panel and style 3 sets a label. Any other value, or no config at all,
      // falls back to a dialog.
      switch( messageConfig.getDisplayStyle() )
      {
        //panel style
        case ConfigProperties.DISPLAY_STYLE_PANEL:
          showErrorPanel( errorMessage );
          break;
        
        //label style
        case ConfigProperties.DISPLAY_STYLE_LABEL:
          setErrorLabel( errorMessage );
          break;
          
        default:
          showErrorDialog( errorMessage );
      }
    }
    else
    {
      showErrorDialog( errorMessage );
    }
  }//end displayError()
  
  
  /**
   * MessageDisplayService.displayInfo() method takes an info string and 
   * passes it along to an appropriate client code for display, according
   * to the configured application setting.
   * 
   * @param infoMessage text to be placed inside an info message
   */
  public void displayInfo(String infoMessage)
  {
    DisplayMessageConfig messageConfig =
      AppContext.getAppContext().getClientConfig().getInfoMessageConfig();
    
    if( messageConfig != null )
    {
      // Same style mapping as displayError(), using the info message config.
      switch( messageConfig.getDisplayStyle() )
      {
        //panel style
        case ConfigProperties.DISPLAY_STYLE_PANEL:
          showInfoPanel( infoMessage );
          break;
        
        //label style
        case ConfigProperties.DISPLAY_STYLE_LABEL:
          setInfoLabel( infoMessage );
          break;
          
        default:
          showInfoDialog( infoMessage );
      }
    }
    else
    {
      showInfoDialog( infoMessage );
    }
  }//end displayInfo()
  
  
  /**
   * MessageDisplayService.displayWarning() method takes a warning string and 
   * passes it along to an appropriate client code for display, according
   * to the configured application setting.
   * 
   * @param warningMessage text to be placed inside a warning message
   */
  public void displayWarning(String warningMessage)
  {
    DisplayMessageConfig messageConfig =
      AppContext.getAppContext().getClientConfig().getWarningMessageConfig();
    
    if( messageConfig != null )
    {
      // Same style mapping as displayError(), using the warning message config.
      switch( messageConfig.getDisplayStyle() )
      {
        //panel style
        case ConfigProperties.DISPLAY_STYLE_PANEL:
          showWarningPanel( warningMessage );
          break;
        
        //label style
        case ConfigProperties.DISPLAY_STYLE_LABEL:
          setWarningLabel( warningMessage );
          break;
          
        default:
          showWarningDialog( warningMessage );
      }
    }
    else
    {
      showWarningDialog( warningMessage );
    }
  }//end displayWarning()
  
  
  /**
   * MessageDisplayService.setErrorLabel() is called to put a string into
   * the text area of a label found by it's assigned label Id.
   * 
   */
  public void setErrorLabel(String errorMessage)
  {
    String labelId = "errorLabel";
    DisplayMessageConfig messageConfig =
      AppContext.getAppContext().getClientConfig().getErrorMessageConfig();
    
    // The default id is kept only when no error config exists; a present config's label id
    // replaces it unconditionally.
    if( messageConfig != null )
    {
      labelId = messageConfig.getLabelMessageId();
    }
    setLabelText( labelId, errorMessage );
  }//end setErrorLabel()
  
  /**
   * MessageDisplayService.setInfoLabel() is called to put a string into
   * the text area of a label found by it's assigned label Id.
   * 
   */
  public void setInfoLabel(String infoMessage)
  {
    String labelId = "infoLabel";
    DisplayMessageConfig messageConfig =
      AppContext.getAppContext().getClientConfig().getInfoMessageConfig();
    
    // Same id rule as setErrorLabel().
    if( messageConfig != null )
    {
      labelId = messageConfig.getLabelMessageId();
    }
    setLabelText( labelId, infoMessage );
  }//end setInfoLabel()
  
  
  /**
   * MessageDisplayService.setWarningLabel() is called to put a string into
   * the text area of a label found by it's assigned label Id.
   * 
   */
  public void setWarningLabel(String warningMessage)
  {
    String labelId = "warningLabel";
    DisplayMessageConfig messageConfig =
      AppContext.getAppContext().getClientConfig().getWarningMessageConfig();
    
    // Same id rule as setErrorLabel().
    if( messageConfig != null )
    {
      labelId = messageConfig.getLabelMessageId();
    }
    setLabelText( labelId, warningMessage );
  }//end setWarningLabel()
  
  
  /**
   * MessageDisplayService.setLabelText() is called to set the text
   * of some xml element found by a XAL id. The label Id can actually be
   * any type of Element.
   * 
   * @param elemId
   * @param messageText
   */
  public void setLabelText(String elemId, String messageText)
  {
    Element e = PageUtils.findElement( elemId );
    // Nothing happens if no element has this id.
    if( e != null )
    {
      //Look at local name of element to determine
      //if we should use the text attribute or text content.
      String etag = e.getLocalName();
      // These two element types show their text as child content; every other element takes it
      // from the text attribute.
      if( etag.equals( "textArea" ) ||
          etag.equals( "textView" ))
      {
        e.setFirstTextChild( messageText );
      }
      else
      {
        e.setAttribute( "text", messageText );
      }
    }
  }//end setLabelText()
  
  
  /**
   * MessageDisplayService.showErrorPanel() is called to dynamically load
   * an error panel from a xal file.
   * 
   * This message panel is simply created using the PageUtils.loadXalFragment()
   * method and saved for eventual removal.
   */
  public void showErrorPanel()
  {
    DisplayMessageConfig messageConfig =
      AppContext.getAppContext().getClientConfig().getErrorMessageConfig();
    
    if( messageConfig != null )
    {
      String panelLoc = messageConfig.getPanelLocation();
      String xalFile  = messageConfig.getPanelXalFile();
      // Without both a location and a XAL file nothing is shown, and there is no fallback to a
      // dialog.
      if( panelLoc != null && xalFile != null )
      {
        showMessagePanel( panelLoc, xalFile );
      }
    }
  }//end showErrorPanel()
  
  
  /**
   * MessageDisplayService.showErrorPanel() is called to dynamically load
   * an error panel from a xal file, with a message that is passed in as
   * an argument.
   */
  public void showErrorPanel(String errorMessage)
  {
    String panelLoc = null;
    String xalFile  = null;
    String errorLabelId = "errorLabel";
    
    DisplayMessageConfig messageConfig =
      AppContext.getAppContext().getClientConfig().getErrorMessageConfig();
    
    if( messageConfig != null )
    {
      // The message label id comes from the config; the default is kept only when no config
      // exists.
      errorLabelId = messageConfig.getPanelMessageId();
      panelLoc     = messageConfig.getPanelLocation();
      xalFile      = messageConfig.getPanelXalFile();
    }
    // Without both a location and a XAL file nothing is shown and the message is dropped.
    if( panelLoc != null && xalFile != null )
    {
      showMessagePanel( panelLoc, xalFile, errorLabelId, errorMessage );
    }
  }//end showErrorPanel()
  
  
  /**
   * MessageDisplayService.showInfoPanel() is called to dynamically load
   * an info panel from a xal file.
   * 
   * This message panel is simply created using the PageUtils.loadXalFragment()
   * method and saved for eventual removal.
   */
  public void showInfoPanel()
  {
    DisplayMessageConfig messageConfig =
      AppContext.getAppContext().getClientConfig().getInfoMessageConfig();
    
    if( messageConfig != null )
    {
      String panelLoc = messageConfig.getPanelLocation();
      String xalFile  = messageConfig.getPanelXalFile();
      // Without both a location and a XAL file nothing is shown.
      if( panelLoc != null && xalFile != null )
      {
        showMessagePanel( panelLoc, xalFile );
      }
    }
  }//end showInfoPanel()
  
  
  /**
   * MessageDisplayService.showInfoPanel() is called to dynamically load
   * an info panel from a xal file, with a message that is passed in as
   * an argument.
   */
  public void showInfoPanel(String infoMessage)
  {
    String panelLoc = null;
    String xalFile  = null;
    String infoLabelId = "infoLabel";
    
    DisplayMessageConfig messageConfig =
      AppContext.getAppContext().getClientConfig().getInfoMessageConfig();
    
    if( messageConfig != null )
    {
      infoLabelId = messageConfig.getPanelMessageId();
      panelLoc    = messageConfig.getPanelLocation();
      xalFile     = messageConfig.getPanelXalFile();
    }
    // Without both a location and a XAL file nothing is shown and the message is dropped.
    if( panelLoc != null && xalFile != null )
    {
      showMessagePanel( panelLoc, xalFile, infoLabelId, infoMessage );
    }
  }//end showInfoPanel()
  
  
  /**
   * MessageDisplayService.showWarningPanel() is called to dynamically load
   * a warning panel from a xal file.
   * 
   * This message panel is simply created using the PageUtils.loadXalFragment()
   * method and saved for eventual removal.
   */
  public void showWarningPanel()
  {
    DisplayMessageConfig messageConfig =
      AppContext.getAppContext().getClientConfig().getWarningMessageConfig();
    
    if( messageConfig != null )
    {
      String panelLoc = messageConfig.getPanelLocation();
      String xalFile  = messageConfig.getPanelXalFile();
      // Without both a location and a XAL file nothing is shown.
      if( panelLoc != null && xalFile != null )
      {
        showMessagePanel( panelLoc, xalFile );
      }
    }
  }//end showWarningPanel()
  
  
  /**
   * MessageDisplayService.showWarningPanel() is called to dynamically load
   * a warning panel from a xal file, with a message that is passed in as
   * an argument.
   */
  public void showWarningPanel(String warningMessage)
  {
    String panelLoc = null;
    String xalFile  = null;
    String warningLabelId = "warningLabel";
    
    DisplayMessageConfig messageConfig =
      AppContext.getAppContext().getClientConfig().getWarningMessageConfig();
    
    if( messageConfig != null )
    {
      warningLabelId = messageConfig.getPanelMessageId();
      panelLoc       = messageConfig.getPanelLocation();
      xalFile        = messageConfig.getPanelXalFile();
    }
    // Without both a location and a XAL file nothing is shown and the message is dropped.
    if( panelLoc != null && xalFile != null )
    {
      showMessagePanel( panelLoc, xalFile, warningLabelId, warningMessage );
    }
  }//end showWarningPanel()
  
  
  /**
   * MessageDisplayService.showMessagePanel() is called to dynamically load
   * any message panel from a xal file with specified location.
   * 
   * The id of the loaded panel is saved for eventual removal.
   */
  public void showMessagePanel(String location, String xalFile)
  {
    try
    {
      // Load failures are printed and swallowed, so callers cannot tell whether the panel
      // appeared.
      Element e = PageUtils.loadXalFragment( location, xalFile );
      if( e != null )
      {
        // Overwrites the id of any earlier panel without removing that panel.
        _lastErrorPanel = e.getAttribute( "id" );
      }
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }//end showMessagePanel()
  
  
  /**
   * MessageDisplayService.showMessagePanel() is called to load a xal file
   * at the specified location in the UI. It takes an elementId of an
   * element which is used to set a text message from the application.  
   * 
   * This method is a combination of loading the message panel and setting
   * the panel label message.
   */
  public void showMessagePanel(String location, String xalFile,
                               String elementId, String messageText)
  {
    Element e;
    try
    {
    	e = PageUtils.loadXalFragment( location, xalFile );
      if( e != null )
      {
        _lastErrorPanel = e.getAttribute( "id" );
      }
      // The label is found by id through setLabelText(), not searched within the loaded panel. It
      // is set even when loading returned null, but skipped if loading threw.
      setLabelText( elementId, messageText );
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }//end showMessagePanel()
  
  
  /**
   * MessageDisplayService.removeMessagePanel() is called to dynamically
   * remove a message panel previously created with a call to one of
   * the show*Panel() methods.
   * 
   * The saved panel id is passed to PageUtils.removeElement() and cleared
   * once the removal succeeds.
   */
  public void removeMessagePanel()
  {
    if( _lastErrorPanel != null )
    {
      try
      {
        // The id is cleared only after removal returns normally, so a failed removal keeps it for
        // a later attempt.
        PageUtils.removeElement( _lastErrorPanel );
        _lastErrorPanel = null;
      }
      catch(Exception e)
      {
        e.printStackTrace();
      }
    }
  }//end removeMessagePanel()
  
  
  /**
   * MessageDisplayService.removeMessagePanel() is called to remove an
   * element (panel) directly by it's ID. The saved panel id is cleared
   * afterwards.
   */
  public void removeMessagePanel(String elemntId)
  {
    try
    {
      PageUtils.removeElement(elemntId);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    // Cleared even when removal fails or the given id is not the saved panel's id.
    _lastErrorPanel = null;
  }//end removeMessagePanel()
  
  
  /**
   * MessageDisplayService.showErrorDialog() is called to show
   * an Error dialog. If a dialog page is configured, then its
   * configured message label is filled in; otherwise a simple
   * message dialog is generated.
   */
  public void showErrorDialog( String errorText )
  {
    String panelId = null;
    String messageId = "errorLabel";
    DisplayMessageConfig messageConfig =
      AppContext.getAppContext().getClientConfig().getErrorMessageConfig();
    
    if( messageConfig != null )
    {
      panelId   = messageConfig.getDialogXalFile();
      messageId = messageConfig.getDialogMessageId();
      panelId   = messageConfig.getDialogPageId();
    }
    
    // A configured dialog page id selects the modal dialog; without one a generated message dialog
    // is shown instead.
    if( panelId != null )
    {
      try
      {
        // The dialog is shown before its label is filled, so a message label defined in the dialog
        // page can be found by id. A failure in either step is printed and swallowed.
        AppContext.getAppContext().getDialogManager().showModalDialog( panelId );
        setLabelText( messageId, errorText );
      }
      catch(Exception e)
      {
        e.printStackTrace();
      }
    }
    else
    {
      // The extra style class is added to the default one, giving ".messageDialog,.errorDialog".
      showMessageDialog( "Error", errorText, ".errorDialog" );
    }
  }//end showErrorDialog()
  
  
  /**
   * MessageDisplayService.showInfoDialog() is called to show
   * an Info dialog. If a dialog page is configured, then its
   * configured message label is filled in; otherwise a simple
   * message dialog is generated.
   */
  public void showInfoDialog( String infoText )
  {
    String panelId = null;
    String messageId = "infoLabel";
    DisplayMessageConfig messageConfig =
      AppContext.getAppContext().getClientConfig().getInfoMessageConfig();
    
    if( messageConfig != null )
    {
      panelId   = messageConfig.getDialogXalFile();
      messageId = messageConfig.getDialogMessageId();
      panelId   = messageConfig.getDialogPageId();
    }
    
    if( panelId != null )
    {
      try
      {
        // Same order and failure handling as in showErrorDialog().
        AppContext.getAppContext().getDialogManager().showModalDialog( panelId );
        setLabelText( messageId, infoText );
      }
      catch(Exception e)
      {
        e.printStackTrace();
      }
    }
    else
    {
      showMessageDialog( "Info", infoText, ".infoDialog" );
    }
  }//end showInfoDialog()
  
  
  /**
   * MessageDisplayService.showWarningDialog() is called to show
   * a Warning dialog. If a dialog page is configured, then its
   * configured message label is filled in; otherwise a simple
   * message dialog is generated.
   */
  public void showWarningDialog( String warningText )
  {
    String panelId = null;
    String messageId = "warningLabel";
    DisplayMessageConfig messageConfig =
      AppContext.getAppContext().getClientConfig().getWarningMessageConfig();
    
    if( messageConfig != null )
    {
      panelId   = messageConfig.getDialogXalFile();
      messageId = messageConfig.getDialogMessageId();
      panelId   = messageConfig.getDialogPageId();
    }
    
    if( panelId != null )
    {
      try
      {
        // Same order and failure handling as in showErrorDialog().
        AppContext.getAppContext().getDialogManager().showModalDialog( panelId );
        setLabelText( messageId,warningText );
      }
      catch(Exception e)
      {
        e.printStackTrace();
      }
    }
    else
    {
      showMessageDialog( "Warning", warningText, ".warningDialog" );
    }
  }//end showWarningDialog()
  
  
  
  /**
   * MessageDisplayService.clearMessageDialog will clear (remove) the
   * existing dialog.
   */
  public void clearMessageDialog()
  {
    try
    {
      // "messagePopup" must match the dialog name written by showMessageDialog(), or the OK button
      // stops closing the dialog.
      PageUtils.removeElement( "messagePopup" );
    }
    catch( Exception e )
    {
      e.printStackTrace();
    }
  }//end clearMessageDialog()
  
  
  ////////////
  // Generate simple message dialogs with an OK button.
  
  /**
   * MessageDisplayService.showMessageDialog will show a simple dialog
   * with only the default style classes.
   */
  public void showMessageDialog(String title, String content)
  {
    // Null adds no extra style class.
    showMessageDialog( title, content, null);
  }//end showMessageDialog()
  
  
  /**
   * MessageDisplayService.showMessageDialog will show a simple dialog
   * similar to the first definition of this method, however a dialog style
   * class is included in the declaration.
   */
  protected void showMessageDialog(String title, String content, String dialogStyleClass)
  {
    showMessageDialog( title, content, dialogStyleClass, null );
  }//end showMessageDialog()
  
  
  /**
   * MessageDisplayService.showMessageDialog will show a simple dialog
   * similar to the first definition of this method, however dialog and
   * label style classes are included in the declaration.
   */
  protected void showMessageDialog(String title, String content, String dialogStyleClass, String labelStyleClass)
  {
    StringBuffer dialog = new StringBuffer();
    String clss = ".messageDialog";
    // Extra classes are joined with a comma after the default one, e.g. ".messageDialog" and
    // ".warningDialog" give ".messageDialog,.warningDialog".
    if( dialogStyleClass != null )
    {
      clss += "," + dialogStyleClass;
    }
    
    dialog.append( "<dialog xmlns=\"http://openxal.org/ui/java\" name=\"");
    // This name is what clearMessageDialog() removes; change both together.
    dialog.append( "messagePopup" );
    dialog.append( "\" title=\"" );
    // Title and content are escaped because they sit inside double-quoted attributes, where a raw
    // quote or '<' would break the markup.
    dialog.append( escapeXml( title ) );
    dialog.append( "\" class=\"" + clss + "\">" );
    dialog.append( "<borderPane>" );
    {
      clss = ".messageDialogLabel";
      if( labelStyleClass != null )
      {
        clss += "," + labelStyleClass ;
      }
      dialog.append( "<label" );
      dialog.append( " class=\"" + clss + "\"" );
      dialog.append( " borderPosition=\"center\" text=\"" );
      dialog.append( escapeXml( content ) );
      dialog.append( "\"/>" );
      dialog.append( "<horizontalBoxPane borderPosition=\"south\" pack=\"end\">" );
      {
        // The OK button calls clearMessageDialog() by name, so renaming that method breaks the
        // button.
        dialog.append( "<button onCommand=\"MessageDisplayService.clearMessageDialog()\" text=\"OK\"/>" );
      }
      dialog.append( "</horizontalBoxPane>" );
    }
    dialog.append( "</borderPane>" );
    dialog.append( "</dialog>" );
    
    try
    {
      // Parsing or processing failures are printed and swallowed, and no dialog appears.
      Document msgDialogDoc = ParserFactory.getParser().parseXml(dialog.toString());
      AppContext.getAppContext().getSession().processXml( msgDialogDoc );
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }//end showMessageDialog()
  
  
  /**
   * Escapes text so it can be placed inside an XML attribute value.
   * A null value is returned unchanged.
   */
  private static String escapeXml(String text)
  {
    if( text == null )
    {
      return( null );
    }
    // Each special character becomes its entity, so Tom & "Jerry" becomes Tom &amp;
    // &quot;Jerry&quot;. All other characters pass through unchanged.
    StringBuffer sb = new StringBuffer( text.length() );
    for(int i=0; i<text.length(); i++)
    {
      char c = text.charAt(i);
      switch( c )
      {
        case '&':  sb.append( "&amp;" );  break;
        case '<':  sb.append( "&lt;" );   break;
        case '>':  sb.append( "&gt;" );   break;
        case '"':  sb.append( "&quot;" ); break;
        case '\'': sb.append( "&apos;" ); break;
        default:   sb.append( c );
      }
    }
    return( sb.toString() );
  }//end escapeXml()
  
//end class MessageDisplayService
//-----//
}
