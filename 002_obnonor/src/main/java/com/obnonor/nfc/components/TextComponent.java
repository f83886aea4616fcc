/*
 * Component built by passing a string to Component's constructor; getText simply defers to
 * Component.
 */
package com.obnonor.nfc.components;

public class TextComponent extends Component
{
  public TextComponent(String text)
  {
    super(text);
  }

  public String getText()
  {
    return super.getText();
  }
}
