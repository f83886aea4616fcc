/*
 * Reads how messages are shown from a configuration element. The displayStyle attribute picks
 * dialog, panel or label, and dialog, panel and label child elements supply the XAL file, page id,
 * location, message id and default title for each style. All settings are read once in the
 * constructor and exposed through getters; fields whose attributes never appear stay null.
 */
package com.obnonor.referenceframework.conf;

import com.obnonor.referenceframework.core.exceptions.ConfigSettingException;
import com.obnonor.xml.Element;

import java.util.Vector;

public class DisplayMessageConfig
{

	// 0 = not set, 1 = dialog, 2 = panel, 3 = label
	private int _displayStyle = ConfigProperties.DISPLAY_STYLE_NONE;
	private String _panelXalFile = null;
	private String _panelLocation = null;
	private String _panelMessageId = null;
	private String _dialogXalFile = null;
	private String _dialogPageId = null;
	private String _dialogMessageId = null;
	private String _dialogDefaultTitle = null;
	private String _labelMessageId = null;

	/**
	 * A missing displayStyle attribute leaves the style at DISPLAY_STYLE_NONE; an unknown one
	 * throws before any child is read.
	 */
	public DisplayMessageConfig(Element element) throws ConfigSettingException
	{
		String style = element.getAttribute("displayStyle");
		if (style != null)
		{
			setupDisplayStyle(style);
		}

		Element eChild;
		String childName;
		Vector children = element.getChildren();
		// Children other than dialog, panel and label are ignored. Repeated children are merged:
		// each later one overwrites only the attributes it has, so a first dialog with xal and a
		// second with only pageId leaves both set.
		for (int i = 0; i < children.size(); i++)
		{
			eChild = (Element) children.elementAt(i);
			childName = eChild.getLocalName();
			if (childName.equals("dialog"))
			{
				setupDialogConfig(eChild);
			}
			else if (childName.equals("panel"))
			{
				setupPanelConfig(eChild);
			}
			else if (childName.equals("label"))
			{
				setupLabelConfig(eChild);
			}
		}
	}

	public int getDisplayStyle()
	{
		return _displayStyle;
	}

	public String getPanelXalFile()
	{
		return _panelXalFile;
	}

	public String getPanelLocation()
	{
		return _panelLocation;
	}

	public String getPanelMessageId()
	{
		return _panelMessageId;
	}

	public String getDialogPageId()
	{
		return _dialogPageId;
	}

	public String getDialogXalFile()
	{
		return _dialogXalFile;
	}

	public String getDialogMessageId()
	{
		return _dialogMessageId;
	}

	public String getDialogDefaultTitle()
	{
		return _dialogDefaultTitle;
	}

	public String getLabelMessageId()
	{
		return _labelMessageId;
	}

	/**
	 * Matching is exact and case-sensitive, unlike the data service encoding names, so Dialog
	 * throws.
	 */
	protected void setupDisplayStyle(String style) throws ConfigSettingException
	{
		if (style != null)
		{
			if (style.equals("dialog"))
			{
				_displayStyle = ConfigProperties.DISPLAY_STYLE_DIALOG;
			}
			else if (style.equals("panel"))
			{
				_displayStyle = ConfigProperties.DISPLAY_STYLE_PANEL;
			}
			else if (style.equals("label"))
			{
				_displayStyle = ConfigProperties.DISPLAY_STYLE_LABEL;
			}
			else
			{
				throw new ConfigSettingException("Invalid displaytyle setting. " + style
						+ " is not valid.\nValid values are : panel, dialog or label.");
			}
		}
	}

	/**
	 * Each attribute is stored only when present, so a value from an earlier dialog element
	 * survives when a later one omits it.
	 */
	protected void setupDialogConfig(Element element) throws ConfigSettingException
	{
		String xalFile = element.getAttribute("xal");
		if (xalFile != null)
		{
			_dialogXalFile = xalFile;
		}
		String pageId = element.getAttribute("pageId");
		if (pageId != null)
		{
			_dialogPageId = pageId;
		}
		String messageId = element.getAttribute("messageId");
		if (messageId != null)
		{
			_dialogMessageId = messageId;
		}
		String defaultTitle = element.getAttribute("defaultTitle");
		if (defaultTitle != null)
		{
			_dialogDefaultTitle = defaultTitle;
		}
	}

	protected void setupPanelConfig(Element element) throws ConfigSettingException
	{
		String xalFile = element.getAttribute("xal");
		if (xalFile != null)
		{
			_panelXalFile = xalFile;
		}
		// The attribute read is panelLocation, not location.
		String panelLocation = element.getAttribute("panelLocation");
		if (panelLocation != null)
		{
			_panelLocation = panelLocation;
		}
		String messageId = element.getAttribute("messageId");
		if (messageId != null)
		{
			_panelMessageId = messageId;
		}
	}

	/**
	 * Only messageId is read; the label style has no XAL file or location.
	 */
	protected void setupLabelConfig(Element element) throws ConfigSettingException
	{
		String messageId = element.getAttribute("messageId");
		if (messageId != null)
		{
			_labelMessageId = messageId;
		}
	}
}
