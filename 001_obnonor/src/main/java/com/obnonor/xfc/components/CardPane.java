/*
 * Exposes a card pane whose whole state lives as attributes on one XML element, with typed getters
 * and setters that convert between Java values and attribute text. Every read and write of the
 * element takes the lock from getDomLockObject, so callers on several threads see each change
 * whole. Setters either write the value's string form or remove the attribute, and getters turn
 * the text back through findType, Integer.parseInt, Boolean.valueOf or a space tokenizer.
 * Listeners are stored by the base class under an EventType key. handleEvent reads the incoming
 * event name, builds the matching event object and passes it to every listener registered for that
 * type.
 */
package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.xfc.events.ActiveEvent;
import com.obnonor.xfc.events.BeforeActiveLostEvent;
import com.obnonor.xfc.events.ContextMenuEvent;
import com.obnonor.xfc.events.CreateEvent;
import com.obnonor.xfc.events.DragDropEvent;
import com.obnonor.xfc.events.DragEndEvent;
import com.obnonor.xfc.events.DragStartEvent;
import com.obnonor.xfc.events.MouseEvent;
import com.obnonor.xfc.listeners.IActiveListener;
import com.obnonor.xfc.listeners.IBeforeActiveLostListener;
import com.obnonor.xfc.listeners.IContextMenuListener;
import com.obnonor.xfc.listeners.ICreateListener;
import com.obnonor.xfc.listeners.IDragDropListener;
import com.obnonor.xfc.listeners.IDragEndListener;
import com.obnonor.xfc.listeners.IDragStartListener;
import com.obnonor.xfc.listeners.IMouseListener;
import com.obnonor.xfc.types.BackgroundColorType;
import com.obnonor.xfc.types.BorderPositionType;
import com.obnonor.xfc.types.BorderStyleType;
import com.obnonor.xfc.types.CaptionPositionType;
import com.obnonor.xfc.types.ColorType;
import com.obnonor.xfc.types.CursorType;
import com.obnonor.xfc.types.EventType;
import com.obnonor.xfc.types.FontFamilyType;
import com.obnonor.xfc.types.FontMeasureType;
import com.obnonor.xfc.types.FontStyleType;
import com.obnonor.xfc.types.FontWeightType;
import com.obnonor.xfc.types.GridAlignmentType;
import com.obnonor.xfc.types.HorizontalAlignmentType;
import com.obnonor.xfc.types.MeasureType;
import com.obnonor.xfc.types.TextDecorationType;
import com.obnonor.xfc.types.TooltipFormatType;
import com.obnonor.xml.Element;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Builds on Component, from which this class takes the backing element, the DOM lock, listener
 * storage, child add and remove, findComponent and the fallback handleEvent used below.
 */
public class CardPane extends Component {
/**
 * Wraps an element that already exists rather than creating one, so every accessor below works on
 * that element's current attributes; it is package-private, so only code in this package can
 * attach a pane to a given element.
 */
CardPane(Element e){
super.setElement(e);
}
/**
 * Creates a fresh element named cardPane in the namespace given on the next line and hands it to
 * the element constructor, so a new pane starts with no attributes set.
 */
public CardPane(){
this(Component.createElement("cardPane","http://openxal.org/ui/java"));}
/**
 * Returns the raw attribute text with no conversion; the result for an attribute that was never
 * set depends on the element's getAttribute.
 */
public String getAccessibleName(){
synchronized (this.getDomLockObject()){return this.getElement().getAttribute("accessibleName");}
}
/**
 * String setters share one rule: null removes the attribute and any other value, including the
 * empty string, is written as given, because String.valueOf of a non-null String returns the same
 * text.
 */
public void setAccessibleName(String v){
synchronized (this.getDomLockObject()){String val=null;if (v!=null)val=String.valueOf(v);if (val!=null)this.getElement().setAttribute("accessibleName",val);
else this.getElement().removeAttribute("accessibleName");
}
}
/**
 * Enumerated getters read the attribute text and return whatever the type's findType makes of it;
 * the mapping for unknown or absent text lies in that type.
 */
public BackgroundColorType getBackgroundColor(){
synchronized (this.getDomLockObject()){String val=this.getElement().getAttribute("backgroundColor");return BackgroundColorType.findType(val);
}
}
/**
 * Enumerated setters store the value's toString text, the same text the matching getter later
 * passes to findType; passing null clears the attribute instead of writing anything.
 */
public void setBackgroundColor(BackgroundColorType v){
synchronized (this.getDomLockObject()){String val=null;if (v!=null)val=String.valueOf(v);if (val!=null)this.getElement().setAttribute("backgroundColor",val);
else this.getElement().removeAttribute("backgroundColor");
}
}
public String getBackgroundImage(){
synchronized (this.getDomLockObject()){return this.getElement().getAttribute("backgroundImage");}
}
public void setBackgroundImage(String v){
synchronized (this.getDomLockObject()){String val=null;if (v!=null)val=String.valueOf(v);if (val!=null)this.getElement().setAttribute("backgroundImage",val);
else this.getElement().removeAttribute("backgroundImage");
}
}
/**
 * Border and padding values may hold up to four space-separated entries. Such an attribute is
 * split on spaces, and each token is converted in order, so "a b c" gives a three-element array.
 * Runs of spaces produce no empty tokens, and a blank attribute gives an array of length 0.
 */
public ColorType[] getBorderColor(){
synchronized (this.getDomLockObject()){String s=this.getElement().getAttribute("borderColor");
StringTokenizer tk=new StringTokenizer(s," ");
// The token count is taken before the loop so the array is sized exactly and nextToken is called
// once per slot.
int c=tk.countTokens();
ColorType [] colors=new ColorType[c];
for(int i=0;i<c;i++){
colors[i]=ColorType.findType(tk.nextToken());
}
return colors;
}
}
/**
 * The single-value overload writes one entry, which the array getter then reads back as a
 * one-element array.
 */
public void setBorderColor(ColorType v){
synchronized (this.getDomLockObject()){String val=null;if (v!=null){val=String.valueOf(v);}
if (val!=null)this.getElement().setAttribute("borderColor",val);
else{
this.getElement().removeAttribute("borderColor");
}
}
}
/**
 * Writes a list of at most four colours as one space-joined attribute, the form getBorderColor
 * splits again.
 */
public void setBorderColor(ColorType [] v){
if (v==null)
{
synchronized(this.getDomLockObject()){
this.getElement().removeAttribute("borderColor");
return;
}
}
// The length limit is checked before the lock is taken, so an array of five or more throws
// IllegalArgumentException and leaves the element unchanged.
if (v.length>4) throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
// Entries are joined with one space between them and none at the ends, so {a, b} becomes "a b". An
// empty array writes an empty attribute rather than removing it.
synchronized (this.getDomLockObject()){StringBuffer sb=new StringBuffer();
for(int i=0;i<v.length;i++){
if(i>0)sb.append(" ");
sb.append(String.valueOf(v[i]));
}
this.getElement().setAttribute("borderColor",sb.toString());
}
}
/**
 * Uses the same split-and-convert scheme as getBorderColor but turns each token into a
 * MeasureType, so "2 4" yields two measures in that order.
 */
public MeasureType[] getBorderCorner(){
synchronized (this.getDomLockObject()){String s=this.getElement().getAttribute("borderCorner");
StringTokenizer tk=new StringTokenizer(s," ");
int c=tk.countTokens();
MeasureType [] colors=new MeasureType[c];
for(int i=0;i<c;i++){
colors[i]=MeasureType.findType(tk.nextToken());
}
return colors;
}
}
/**
 * Writes a single measure, which getBorderCorner reads back as a one-element array.
 */
public void setBorderCorner(MeasureType v){
synchronized (this.getDomLockObject()){String val=null;if (v!=null){val=String.valueOf(v);}
if (val!=null)this.getElement().setAttribute("borderCorner",val);
else{
this.getElement().removeAttribute("borderCorner");
}
}
}
/**
 * Follows the same rules as setBorderColor(ColorType[]): null clears, more than four entries throw
 * before any change, and entries are joined with single spaces.
 */
public void setBorderCorner(MeasureType [] v){
if (v==null)
{
synchronized(this.getDomLockObject()){
this.getElement().removeAttribute("borderCorner");
return;
}
}
if (v.length>4) throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
synchronized (this.getDomLockObject()){StringBuffer sb=new StringBuffer();
for(int i=0;i<v.length;i++){
if(i>0)sb.append(" ");
sb.append(String.valueOf(v[i]));
}
this.getElement().setAttribute("borderCorner",sb.toString());
}
}
/**
 * Unlike the border lists, the position holds one value and is read through
 * BorderPositionType.findType.
 */
public BorderPositionType getBorderPosition(){
synchronized (this.getDomLockObject()){String val=this.getElement().getAttribute("borderPosition");return BorderPositionType.findType(val);
}
}
public void setBorderPosition(BorderPositionType v){
synchronized (this.getDomLockObject()){String val=null;if (v!=null)val=String.valueOf(v);if (val!=null)this.getElement().setAttribute("borderPosition",val);
else this.getElement().removeAttribute("borderPosition");
}
}
/**
 * Splits the attribute on spaces into up to four BorderStyleType entries, in the same way as the
 * other border lists.
 */
public BorderStyleType[] getBorderStyle(){
synchronized (this.getDomLockObject()){String s=this.getElement().getAttribute("borderStyle");
StringTokenizer tk=new StringTokenizer(s," ");
int c=tk.countTokens();
BorderStyleType [] colors=new BorderStyleType[c];
for(int i=0;i<c;i++){
colors[i]=BorderStyleType.findType(tk.nextToken());
}
return colors;
}
}
public void setBorderStyle(BorderStyleType v){
synchronized (this.getDomLockObject()){String val=null;if (v!=null){val=String.valueOf(v);}
if (val!=null)this.getElement().setAttribute("borderStyle",val);
else{
this.getElement().removeAttribute("borderStyle");
}
}
}
/**
 * Applies the same null, length-four and space-join rules as the other border list setters.
 */
public void setBorderStyle(BorderStyleType [] v){
if (v==null)
{
synchronized(this.getDomLockObject()){
this.getElement().removeAttribute("borderStyle");
return;
}
}
if (v.length>4) throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
synchronized (this.getDomLockObject()){StringBuffer sb=new StringBuffer();
for(int i=0;i<v.length;i++){
if(i>0)sb.append(" ");
sb.append(String.valueOf(v[i]));
}
this.getElement().setAttribute("borderStyle",sb.toString());
}
}
/**
 * Reads the width list in the same way as getBorderCorner, one MeasureType per space-separated
 * token.
 */
public MeasureType[] getBorderWidth(){
synchronized (this.getDomLockObject()){String s=this.getElement().getAttribute("borderWidth");
StringTokenizer tk=new StringTokenizer(s," ");
int c=tk.countTokens();
MeasureType [] colors=new MeasureType[c];
for(int i=0;i<c;i++){
colors[i]=MeasureType.findType(tk.nextToken());
}
return colors;
}
}
public void setBorderWidth(MeasureType v){
synchronized (this.getDomLockObject()){String val=null;if (v!=null){val=String.valueOf(v);}
if (val!=null)this.getElement().setAttribute("borderWidth",val);
else{
this.getElement().removeAttribute("borderWidth");
}
}
}
/**
 * Writes up to four widths joined with spaces; null removes the attribute, and a longer array
 * throws before the lock is taken.
 */
public void setBorderWidth(MeasureType [] v){
if (v==null)
{
synchronized(this.getDomLockObject()){
this.getElement().removeAttribute("borderWidth");
return;
}
}
if (v.length>4) throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
synchronized (this.getDomLockObject()){StringBuffer sb=new StringBuffer();
for(int i=0;i<v.length;i++){
if(i>0)sb.append(" ");
sb.append(String.valueOf(v[i]));
}
this.getElement().setAttribute("borderWidth",sb.toString());
}
}
/**
 * Integer getters parse the attribute with Integer.parseInt, so an absent, blank or non-decimal
 * value throws NumberFormatException instead of giving a default. "3" returns 3.
 */
public int getBoxFlex(){synchronized (this.getDomLockObject()){return Integer.parseInt(this.getElement().getAttribute("boxFlex"));
}
}
/**
 * Always writes a decimal value such as "-2" or "0". Because an int cannot be null, removing the
 * attribute needs the separate clear method.
 */
public void setBoxFlex(int v){synchronized (this.getDomLockObject())
{String val=String.valueOf(v);this.getElement().setAttribute("boxFlex",val);
}
}
/**
 * Removes the attribute, after which getBoxFlex throws NumberFormatException until a value is set
 * again.
 */
public void clearBoxFlex(){
synchronized (this.getDomLockObject()){this.getElement().removeAttribute("boxFlex");}
}
/**
 * Caption text is stored as given, while its alignment, colour and font settings below each live
 * in their own attributes.
 */
public String getCaption(){
synchronized (this.getDomLockObject()){return this.getElement().getAttribute("caption");}
}
public void setCaption(String v){
synchronized (this.getDomLockObject()){String val=null;if (v!=null)val=String.valueOf(v);if (val!=null)this.getElement().setAttribute("caption",val);
else this.getElement().removeAttribute("caption");
}
}
/**
 * The caption alignment is stored as the HorizontalAlignmentType text and read back through that
 * type's findType.
 */
public HorizontalAlignmentType getCaptionAlignment(){
synchronized (this.getDomLockObject()){String val=this.getElement().getAttribute("captionAlignment");return HorizontalAlignmentType.findType(val);
}
}
public void setCaptionAlignment(HorizontalAlignmentType v){
synchronized (this.getDomLockObject()){String val=null;if (v!=null)val=String.valueOf(v);if (val!=null)this.getElement().setAttribute("captionAlignment",val);
else this.getElement().removeAttribute("captionAlignment");
}
}
public ColorType getCaptionColor(){
synchronized (this.getDomLockObject()){String val=this.getElement().getAttribute("captionColor");return ColorType.findType(val);
}
}
public void setCaptionColor(ColorType v){
synchronized (this.getDomLockObject()){String val=null;if (v!=null)val=String.valueOf(v);if (val!=null)this.getElement().setAttribute("captionColor",val);
else this.getElement().removeAttribute("captionColor");
}
}
public FontFamilyType getCaptionFontFamily(){
synchronized (this.getDomLockObject()){String val=this.getElement().getAttribute("captionFontFamily");return FontFamilyType.findType(val);
}
}
public void setCaptionFontFamily(FontFamilyType v){
synchronized (this.getDomLockObject()){String val=null;if (v!=null)val=String.valueOf(v);if (val!=null)this.getElement().setAttribute("captionFontFamily",val);
else this.getElement().removeAttribute("captionFontFamily");
}
}
/**
 * Caption font size uses FontMeasureType, not MeasureType, so its text is parsed by a different
 * findType than width or height.
 */
public FontMeasureType getCaptionFontSize(){
synchronized (this.getDomLockObject()){String val=this.getElement().getAttribute("captionFontSize");return FontMeasureType.findType(val);
}
}
public void setCaptionFontSize(FontMeasureType v){
synchronized (this.getDomLockObject()){String val=null;if (v!=null)val=String.valueOf(v);if (val!=null)this.getElement().setAttribute("captionFontSize",val);
else this.getElement().removeAttribute("captionFontSize");
}
}
public FontStyleType getCaptionFontStyle(){
synchronized (this.getDomLockObject()){String val=this.getElement().getAttribute("captionFontStyle");return FontStyleType.findType(val);
}
}
public void setCaptionFontStyle(FontStyleType v){
synchronized (this.getDomLockObject()){String val=null;if (v!=null)val=String.valueOf(v);if (val!=null)this.getElement().setAttribute("captionFontStyle",val);
else this.getElement().removeAttribute("captionFontStyle");
}
}
public FontWeightType getCaptionFontWeight(){
synchronized (this.getDomLockObject()){String val=this.getElement().getAttribute("captionFontWeight");return FontWeightType.findType(val);
}
}
public void setCaptionFontWeight(FontWeightType v){
synchronized (this.getDomLockObject()){String val=null;if (v!=null)val=String.valueOf(v);if (val!=null)this.getElement().setAttribute("captionFontWeight",val);
else this.getElement().removeAttribute("captionFontWeight");
}
}
public CaptionPositionType getCaptionPosition(){
synchronized (this.getDomLockObject()){String val=this.getElement().getAttribute("captionPosition");return CaptionPositionType.findType(val);
}
}
public void setCaptionPosition(CaptionPositionType v){
synchronized (this.getDomLockObject()){String val=null;if (v!=null)val=String.valueOf(v);if (val!=null)this.getElement().setAttribute("captionPosition",val);
else this.getElement().removeAttribute("captionPosition");
}
}
/**
 * Card name is a plain string attribute handled like the other string values: null removes it and
 * anything else is stored unchanged.
 */
public String getCardName(){
synchronized (this.getDomLockObject()){return this.getElement().getAttribute("cardName");}
}
public void setCardName(String v){
synchronized (this.getDomLockObject()){String val=null;if (v!=null)val=String.valueOf(v);if (val!=null)this.getElement().setAttribute("cardName",val);
else this.getElement().removeAttribute("cardName");
}
}
/**
 * Maps the XML attribute named class. The Java accessor carries another name because
 * Object.getClass is final and cannot be declared again here.
 */
public String getStyleClass(){
synchronized (this.getDomLockObject()){return this.getElement().getAttribute("class");}
}
public void setStyleClass(String v){
synchronized (this.getDomLockObject()){String val=null;if (v!=null)val=String.valueOf(v);if (val!=null)this.getElement().setAttribute("class",val);
else this.getElement().removeAttribute("class");
}
}
public ColorType getColor(){
synchronized (this.getDomLockObject()){String val=this.getElement().getAttribute("color");return ColorType.findType(val);
}
}
public void setColor(ColorType v){
synchronized (this.getDomLockObject()){String val=null;if (v!=null)val=String.valueOf(v);if (val!=null)this.getElement().setAttribute("color",val);
else this.getElement().removeAttribute("color");
}
}
public CursorType getCursor(){
synchronized (this.getDomLockObject()){String val=this.getElement().getAttribute("cursor");return CursorType.findType(val);
}
}
public void setCursor(CursorType v){
synchronized (this.getDomLockObject()){String val=null;if (v!=null)val=String.valueOf(v);if (val!=null)this.getElement().setAttribute("cursor",val);
else this.getElement().removeAttribute("cursor");
}
}
/**
 * Boolean getters use Boolean.valueOf, which gives true only for "true" in any letter case. An
 * absent or other value therefore reads as false rather than throwing.
 */
public boolean getDisabled(){
synchronized (this.getDomLockObject()){return Boolean.valueOf(this.getElement().getAttribute("disabled")).booleanValue();
}
}
/**
 * Writes "true" or "false"; since a primitive cannot mean unset, clearing goes through the
 * matching clear method.
 */
public void setDisabled(boolean v){synchronized (this.getDomLockObject())
{String val=String.valueOf(v);this.getElement().setAttribute("disabled",val);
}
}
/**
 * After this call getDisabled returns false, the same result as an explicit "false", though the
 * attribute itself is gone.
 */
public void clearDisabled(){
synchronized (this.getDomLockObject()){this.getElement().removeAttribute("disabled");}
}
public boolean getDraggable(){
synchronized (this.getDomLockObject()){return Boolean.valueOf(this.getElement().getAttribute("draggable")).booleanValue();
}
}
public void setDraggable(boolean v){synchronized (this.getDomLockObject())
{String val=String.valueOf(v);this.getElement().setAttribute("draggable",val);
}
}
public void clearDraggable(){
synchronized (this.getDomLockObject()){this.getElement().removeAttribute("draggable");}
}
public boolean getDroppable(){
synchronized (this.getDomLockObject()){return Boolean.valueOf(this.getElement().getAttribute("droppable")).booleanValue();
}
}
public void setDroppable(boolean v){synchronized (this.getDomLockObject())
{String val=String.valueOf(v);this.getElement().setAttribute("droppable",val);
}
}
public void clearDroppable(){
synchronized (this.getDomLockObject()){this.getElement().removeAttribute("droppable");}
}
public ColorType getDropShadowColor(){
synchronized (this.getDomLockObject()){String val=this.getElement().getAttribute("dropShadowColor");return ColorType.findType(val);
}
}
public void setDropShadowColor(ColorType v){
synchronized (this.getDomLockObject()){String val=null;if (v!=null)val=String.valueOf(v);if (val!=null)this.getElement().setAttribute("dropShadowColor",val);
else this.getElement().removeAttribute("dropShadowColor");
}
}
public MeasureType getDropShadowOffset(){
synchronized (this.getDomLockObject()){String val=this.getElement().getAttribute("dropShadowOffset");return MeasureType.findType(val);
}
}
public void setDropShadowOffset(MeasureType v){
synchronized (this.getDomLockObject()){String val=null;if (v!=null)val=String.valueOf(v);if (val!=null)this.getElement().setAttribute("dropShadowOffset",val);
else this.getElement().removeAttribute("dropShadowOffset");
}
}
/**
 * Focusable and focused are separate attributes with the same boolean rules: unset or non-"true"
 * text reads as false.
 */
public boolean getFocusable(){
synchronized (this.getDomLockObject()){return Boolean.valueOf(this.getElement().getAttribute("focusable")).booleanValue();
}
}
public void setFocusable(boolean v){synchronized (this.getDomLockObject())
{String val=String.valueOf(v);this.getElement().setAttribute("focusable",val);
}
}
public void clearFocusable(){
synchronized (this.getDomLockObject()){this.getElement().removeAttribute("focusable");}
}
public boolean getFocused(){
synchronized (this.getDomLockObject()){return Boolean.valueOf(this.getElement().getAttribute("focused")).booleanValue();
}
}
public void setFocused(boolean v){synchronized (this.getDomLockObject())
{String val=String.valueOf(v);this.getElement().setAttribute("focused",val);
}
}
public void clearFocused(){
synchronized (this.getDomLockObject()){this.getElement().removeAttribute("focused");}
}
public boolean getFontAntiAlias(){
synchronized (this.getDomLockObject()){return Boolean.valueOf(this.getElement().getAttribute("fontAntiAlias")).booleanValue();
}
}
public void setFontAntiAlias(boolean v){synchronized (this.getDomLockObject())
{String val=String.valueOf(v);this.getElement().setAttribute("fontAntiAlias",val);
}
}
public void clearFontAntiAlias(){
synchronized (this.getDomLockObject()){this.getElement().removeAttribute("fontAntiAlias");}
}
public FontFamilyType getFontFamily(){
synchronized (this.getDomLockObject()){String val=this.getElement().getAttribute("fontFamily");return FontFamilyType.findType(val);
}
}
public void setFontFamily(FontFamilyType v){
synchronized (this.getDomLockObject()){String val=null;if (v!=null)val=String.valueOf(v);if (val!=null)this.getElement().setAttribute("fontFamily",val);
else this.getElement().removeAttribute("fontFamily");
}
}
public FontMeasureType getFontSize(){
synchronized (this.getDomLockObject()){String val=this.getElement().getAttribute("fontSize");return FontMeasureType.findType(val);
}
}
public void setFontSize(FontMeasureType v){
synchronized (this.getDomLockObject()){String val=null;if (v!=null)val=String.valueOf(v);if (val!=null)this.getElement().setAttribute("fontSize",val);
else this.getElement().removeAttribute("fontSize");
}
}
public FontStyleType getFontStyle(){
synchronized (this.getDomLockObject()){String val=this.getElement().getAttribute("fontStyle");return FontStyleType.findType(val);
}
}
public void setFontStyle(FontStyleType v){
synchronized (this.getDomLockObject()){String val=null;if (v!=null)val=String.valueOf(v);if (val!=null)this.getElement().setAttribute("fontStyle",val);
else this.getElement().removeAttribute("fontStyle");
}
}
public FontWeightType getFontWeight(){
synchronized (this.getDomLockObject()){String val=this.getElement().getAttribute("fontWeight");return FontWeightType.findType(val);
}
}
public void setFontWeight(FontWeightType v){
synchronized (this.getDomLockObject()){String val=null;if (v!=null)val=String.valueOf(v);if (val!=null)this.getElement().setAttribute("fontWeight",val);
else this.getElement().removeAttribute("fontWeight");
}
}
/**
 * Like boxFlex, the span is parsed with Integer.parseInt and throws on an absent or non-integer
 * attribute.
 */
public int getGridColumnSpan(){synchronized (this.getDomLockObject()){return Integer.parseInt(this.getElement().getAttribute("gridColumnSpan"));
}
}
/**
 * Any int, including zero or a negative number, is written as decimal text without a range check.
 */
public void setGridColumnSpan(int v){synchronized (this.getDomLockObject())
{String val=String.valueOf(v);this.getElement().setAttribute("gridColumnSpan",val);
}
}
public void clearGridColumnSpan(){
synchronized (this.getDomLockObject()){this.getElement().removeAttribute("gridColumnSpan");}
}
/**
 * Horizontal and vertical grid alignment share GridAlignmentType but are stored in separate
 * attributes.
 */
public GridAlignmentType getGridHorizontalAlignment(){
synchronized (this.getDomLockObject()){String val=this.getElement().getAttribute("gridHorizontalAlignment");return GridAlignmentType.findType(val);
}
}
public void setGridHorizontalAlignment(GridAlignmentType v){
synchronized (this.getDomLockObject()){String val=null;if (v!=null)val=String.valueOf(v);if (val!=null)this.getElement().setAttribute("gridHorizontalAlignment",val);
else this.getElement().removeAttribute("gridHorizontalAlignment");
}
}
/**
 * Grab-space flags follow the boolean rule: only "true", in any case, reads as true.
 */
public boolean getGridHorizontalGrabSpace(){
synchronized (this.getDomLockObject()){return Boolean.valueOf(this.getElement().getAttribute("gridHorizontalGrabSpace")).booleanValue();
}
}
public void setGridHorizontalGrabSpace(boolean v){synchronized (this.getDomLockObject())
{String val=String.valueOf(v);this.getElement().setAttribute("gridHorizontalGrabSpace",val);
}
}
public void clearGridHorizontalGrabSpace(){
synchronized (this.getDomLockObject()){this.getElement().removeAttribute("gridHorizontalGrabSpace");}
}
public int getGridRowSpan(){synchronized (this.getDomLockObject()){return Integer.parseInt(this.getElement().getAttribute("gridRowSpan"));
}
}
public void setGridRowSpan(int v){synchronized (this.getDomLockObject())
{String val=String.valueOf(v);this.getElement().setAttribute("gridRowSpan",val);
}
}
public void clearGridRowSpan(){
synchronized (this.getDomLockObject()){this.getElement().removeAttribute("gridRowSpan");}
}
public GridAlignmentType getGridVerticalAlignment(){
synchronized (this.getDomLockObject()){String val=this.getElement().getAttribute("gridVerticalAlignment");return GridAlignmentType.findType(val);
}
}
public void setGridVerticalAlignment(GridAlignmentType v){
synchronized (this.getDomLockObject()){String val=null;if (v!=null)val=String.valueOf(v);if (val!=null)this.getElement().setAttribute("gridVerticalAlignment",val);
else this.getElement().removeAttribute("gridVerticalAlignment");
}
}
public boolean getGridVerticalGrabSpace(){
synchronized (this.getDomLockObject()){return Boolean.valueOf(this.getElement().getAttribute("gridVerticalGrabSpace")).booleanValue();
}
}
public void setGridVerticalGrabSpace(boolean v){synchronized (this.getDomLockObject())
{String val=String.valueOf(v);this.getElement().setAttribute("gridVerticalGrabSpace",val);
}
}
public void clearGridVerticalGrabSpace(){
synchronized (this.getDomLockObject()){this.getElement().removeAttribute("gridVerticalGrabSpace");}
}
public MeasureType getHeight(){
synchronized (this.getDomLockObject()){String val=this.getElement().getAttribute("height");return MeasureType.findType(val);
}
}
public void setHeight(MeasureType v){
synchronized (this.getDomLockObject()){String val=null;if (v!=null)val=String.valueOf(v);if (val!=null)this.getElement().setAttribute("height",val);
else this.getElement().removeAttribute("height");
}
}
/**
 * The id is the text that setPopup on another component writes after a leading "#", and getPopup
 * strips it again to find this pane.
 */
public String getId(){
synchronized (this.getDomLockObject()){return this.getElement().getAttribute("id");}
}
public void setId(String v){
synchronized (this.getDomLockObject()){String val=null;if (v!=null)val=String.valueOf(v);if (val!=null)this.getElement().setAttribute("id",val);
else this.getElement().removeAttribute("id");
}
}
/**
 * Stored and read like the other boolean flags; clearing it makes getIgnoreEvents return false.
 */
public boolean getIgnoreEvents(){
synchronized (this.getDomLockObject()){return Boolean.valueOf(this.getElement().getAttribute("ignoreEvents")).booleanValue();
}
}
public void setIgnoreEvents(boolean v){synchronized (this.getDomLockObject())
{String val=String.valueOf(v);this.getElement().setAttribute("ignoreEvents",val);
}
}
public void clearIgnoreEvents(){
synchronized (this.getDomLockObject()){this.getElement().removeAttribute("ignoreEvents");}
}
public String getName(){
synchronized (this.getDomLockObject()){return this.getElement().getAttribute("name");}
}
public void setName(String v){
synchronized (this.getDomLockObject()){String val=null;if (v!=null)val=String.valueOf(v);if (val!=null)this.getElement().setAttribute("name",val);
else this.getElement().removeAttribute("name");
}
}
/**
 * Listener getters return the Vector kept by Component for this event type; handleEvent treats a
 * null result as having no listeners.
 */
public Vector getActiveGainedListeners(){
synchronized (this.getDomLockObject()){return this.getEventListeners(EventType.ONACTIVEGAINED);}
}
/**
 * Registration goes through Component under this event type; the parameter type limits which
 * listener interface can be added for it.
 */
public void addActiveGainedListener(IActiveListener v){
synchronized (this.getDomLockObject()){this.addEventListener(v,EventType.ONACTIVEGAINED);}
}
/**
 * Removal uses the same event-type key as registration, so a listener added for gained is not
 * removed by removeActiveLostListener.
 */
public void removeActiveGainedListener(IActiveListener v){
synchronized (this.getDomLockObject()){this.removeEventListener(v,EventType.ONACTIVEGAINED);}
}
/**
 * Active-lost listeners share IActiveListener with active-gained, so one object can be registered
 * for both and receives an ActiveEvent each time.
 */
public Vector getActiveLostListeners(){
synchronized (this.getDomLockObject()){return this.getEventListeners(EventType.ONACTIVELOST);}
}
public void addActiveLostListener(IActiveListener v){
synchronized (this.getDomLockObject()){this.addEventListener(v,EventType.ONACTIVELOST);}
}
public void removeActiveLostListener(IActiveListener v){
synchronized (this.getDomLockObject()){this.removeEventListener(v,EventType.ONACTIVELOST);}
}
/**
 * Before-active-lost has its own listener interface and event class, separate from the active-lost
 * pair above.
 */
public Vector getBeforeActiveLostListeners(){
synchronized (this.getDomLockObject()){return this.getEventListeners(EventType.ONBEFOREACTIVELOST);}
}
public void addBeforeActiveLostListener(IBeforeActiveLostListener v){
synchronized (this.getDomLockObject()){this.addEventListener(v,EventType.ONBEFOREACTIVELOST);}
}
public void removeBeforeActiveLostListener(IBeforeActiveLostListener v){
synchronized (this.getDomLockObject()){this.removeEventListener(v,EventType.ONBEFOREACTIVELOST);}
}
public Vector getContextMenuListeners(){
synchronized (this.getDomLockObject()){return this.getEventListeners(EventType.ONCONTEXTMENU);}
}
public void addContextMenuListener(IContextMenuListener v){
synchronized (this.getDomLockObject()){this.addEventListener(v,EventType.ONCONTEXTMENU);}
}
public void removeContextMenuListener(IContextMenuListener v){
synchronized (this.getDomLockObject()){this.removeEventListener(v,EventType.ONCONTEXTMENU);}
}
public Vector getCreateListeners(){
synchronized (this.getDomLockObject()){return this.getEventListeners(EventType.ONCREATE);}
}
public void addCreateListener(ICreateListener v){
synchronized (this.getDomLockObject()){this.addEventListener(v,EventType.ONCREATE);}
}
public void removeCreateListener(ICreateListener v){
synchronized (this.getDomLockObject()){this.removeEventListener(v,EventType.ONCREATE);}
}
/**
 * Double-click and the six mouse event types below all take IMouseListener, and each type keeps
 * its own list under its own EventType.
 */
public Vector getDoubleClickListeners(){
synchronized (this.getDomLockObject()){return this.getEventListeners(EventType.ONDOUBLECLICK);}
}
public void addDoubleClickListener(IMouseListener v){
synchronized (this.getDomLockObject()){this.addEventListener(v,EventType.ONDOUBLECLICK);}
}
public void removeDoubleClickListener(IMouseListener v){
synchronized (this.getDomLockObject()){this.removeEventListener(v,EventType.ONDOUBLECLICK);}
}
/**
 * Drag start, drag end and drag drop each have their own listener interface and event class.
 */
public Vector getDragDropListeners(){
synchronized (this.getDomLockObject()){return this.getEventListeners(EventType.ONDRAGDROP);}
}
public void addDragDropListener(IDragDropListener v){
synchronized (this.getDomLockObject()){this.addEventListener(v,EventType.ONDRAGDROP);}
}
public void removeDragDropListener(IDragDropListener v){
synchronized (this.getDomLockObject()){this.removeEventListener(v,EventType.ONDRAGDROP);}
}
public Vector getDragEndListeners(){
synchronized (this.getDomLockObject()){return this.getEventListeners(EventType.ONDRAGEND);}
}
public void addDragEndListener(IDragEndListener v){
synchronized (this.getDomLockObject()){this.addEventListener(v,EventType.ONDRAGEND);}
}
public void removeDragEndListener(IDragEndListener v){
synchronized (this.getDomLockObject()){this.removeEventListener(v,EventType.ONDRAGEND);}
}
public Vector getDragStartListeners(){
synchronized (this.getDomLockObject()){return this.getEventListeners(EventType.ONDRAGSTART);}
}
public void addDragStartListener(IDragStartListener v){
synchronized (this.getDomLockObject()){this.addEventListener(v,EventType.ONDRAGSTART);}
}
public void removeDragStartListener(IDragStartListener v){
synchronized (this.getDomLockObject()){this.removeEventListener(v,EventType.ONDRAGSTART);}
}
public Vector getMouseDownListeners(){
synchronized (this.getDomLockObject()){return this.getEventListeners(EventType.ONMOUSEDOWN);}
}
public void addMouseDownListener(IMouseListener v){
synchronized (this.getDomLockObject()){this.addEventListener(v,EventType.ONMOUSEDOWN);}
}
public void removeMouseDownListener(IMouseListener v){
synchronized (this.getDomLockObject()){this.removeEventListener(v,EventType.ONMOUSEDOWN);}
}
public Vector getMouseDragListeners(){
synchronized (this.getDomLockObject()){return this.getEventListeners(EventType.ONMOUSEDRAG);}
}
public void addMouseDragListener(IMouseListener v){
synchronized (this.getDomLockObject()){this.addEventListener(v,EventType.ONMOUSEDRAG);}
}
public void removeMouseDragListener(IMouseListener v){
synchronized (this.getDomLockObject()){this.removeEventListener(v,EventType.ONMOUSEDRAG);}
}
public Vector getMouseMoveListeners(){
synchronized (this.getDomLockObject()){return this.getEventListeners(EventType.ONMOUSEMOVE);}
}
public void addMouseMoveListener(IMouseListener v){
synchronized (this.getDomLockObject()){this.addEventListener(v,EventType.ONMOUSEMOVE);}
}
public void removeMouseMoveListener(IMouseListener v){
synchronized (this.getDomLockObject()){this.removeEventListener(v,EventType.ONMOUSEMOVE);}
}
public Vector getMouseOutListeners(){
synchronized (this.getDomLockObject()){return this.getEventListeners(EventType.ONMOUSEOUT);}
}
public void addMouseOutListener(IMouseListener v){
synchronized (this.getDomLockObject()){this.addEventListener(v,EventType.ONMOUSEOUT);}
}
public void removeMouseOutListener(IMouseListener v){
synchronized (this.getDomLockObject()){this.removeEventListener(v,EventType.ONMOUSEOUT);}
}
public Vector getMouseOverListeners(){
synchronized (this.getDomLockObject()){return this.getEventListeners(EventType.ONMOUSEOVER);}
}
public void addMouseOverListener(IMouseListener v){
synchronized (this.getDomLockObject()){this.addEventListener(v,EventType.ONMOUSEOVER);}
}
public void removeMouseOverListener(IMouseListener v){
synchronized (this.getDomLockObject()){this.removeEventListener(v,EventType.ONMOUSEOVER);}
}
public Vector getMouseUpListeners(){
synchronized (this.getDomLockObject()){return this.getEventListeners(EventType.ONMOUSEUP);}
}
public void addMouseUpListener(IMouseListener v){
synchronized (this.getDomLockObject()){this.addEventListener(v,EventType.ONMOUSEUP);}
}
public void removeMouseUpListener(IMouseListener v){
synchronized (this.getDomLockObject()){this.removeEventListener(v,EventType.ONMOUSEUP);}
}
/**
 * Padding uses the same space-separated MeasureType list as the border widths, so "1 2 3 4" gives
 * four entries in that order.
 */
public MeasureType[] getPadding(){
synchronized (this.getDomLockObject()){String s=this.getElement().getAttribute("padding");
StringTokenizer tk=new StringTokenizer(s," ");
int c=tk.countTokens();
MeasureType [] colors=new MeasureType[c];
for(int i=0;i<c;i++){
colors[i]=MeasureType.findType(tk.nextToken());
}
return colors;
}
}
/**
 * A single padding measure is written as a one-token list.
 */
public void setPadding(MeasureType v){
synchronized (this.getDomLockObject()){String val=null;if (v!=null){val=String.valueOf(v);}
if (val!=null)this.getElement().setAttribute("padding",val);
else{
this.getElement().removeAttribute("padding");
}
}
}
/**
 * Padding lists are capped at four entries, checked before locking, and written with single spaces
 * between them.
 */
public void setPadding(MeasureType [] v){
if (v==null)
{
synchronized(this.getDomLockObject()){
this.getElement().removeAttribute("padding");
return;
}
}
if (v.length>4) throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
synchronized (this.getDomLockObject()){StringBuffer sb=new StringBuffer();
for(int i=0;i<v.length;i++){
if(i>0)sb.append(" ");
sb.append(String.valueOf(v[i]));
}
this.getElement().setAttribute("padding",sb.toString());
}
}
/**
 * The popup is stored as a reference rather than a copy: "#" followed by the target's id, resolved
 * here through findComponent.
 */
public Component getPopup(){
synchronized (this.getDomLockObject()){String s=this.getElement().getAttribute("popup");
// A length of at least two means there is at least one character after the leading one. A null
// value or a lone "#" gives null. The first character is dropped without checking it, so "#menu1"
// looks up "menu1".
if (s!=null && s.length()>1)
return findComponent(s.substring(1));
else
return null;
}
}
/**
 * Requires a non-null component, since its id is read directly. A component with id "menu1" is
 * stored as "#menu1", the form getPopup expects.
 */
public void setPopup(Component c){synchronized (this.getDomLockObject())
{String val=new StringBuffer().append("#").append(c.getId()).toString();this.getElement().setAttribute("popup",val);
}
}
/**
 * After clearing, getPopup returns null.
 */
public void clearPopup(){
synchronized (this.getDomLockObject()){this.getElement().removeAttribute("popup");}
}
/**
 * Whether the popup is shown is a boolean attribute kept apart from the popup reference itself.
 */
public boolean getPopupVisible(){
synchronized (this.getDomLockObject()){return Boolean.valueOf(this.getElement().getAttribute("popupVisible")).booleanValue();
}
}
public void setPopupVisible(boolean v){synchronized (this.getDomLockObject())
{String val=String.valueOf(v);this.getElement().setAttribute("popupVisible",val);
}
}
public void clearPopupVisible(){
synchronized (this.getDomLockObject()){this.getElement().removeAttribute("popupVisible");}
}
/**
 * Show is a free-form string stored unchanged, and tabOrder below is also a string, not an
 * integer.
 */
public String getShow(){
synchronized (this.getDomLockObject()){return this.getElement().getAttribute("show");}
}
public void setShow(String v){
synchronized (this.getDomLockObject()){String val=null;if (v!=null)val=String.valueOf(v);if (val!=null)this.getElement().setAttribute("show",val);
else this.getElement().removeAttribute("show");
}
}
public String getTabOrder(){
synchronized (this.getDomLockObject()){return this.getElement().getAttribute("tabOrder");}
}
public void setTabOrder(String v){
synchronized (this.getDomLockObject()){String val=null;if (v!=null)val=String.valueOf(v);if (val!=null)this.getElement().setAttribute("tabOrder",val);
else this.getElement().removeAttribute("tabOrder");
}
}
public TextDecorationType getTextDecoration(){
synchronized (this.getDomLockObject()){String val=this.getElement().getAttribute("textDecoration");return TextDecorationType.findType(val);
}
}
public void setTextDecoration(TextDecorationType v){
synchronized (this.getDomLockObject()){String val=null;if (v!=null)val=String.valueOf(v);if (val!=null)this.getElement().setAttribute("textDecoration",val);
else this.getElement().removeAttribute("textDecoration");
}
}
public String getTooltip(){
synchronized (this.getDomLockObject()){return this.getElement().getAttribute("tooltip");}
}
public void setTooltip(String v){
synchronized (this.getDomLockObject()){String val=null;if (v!=null)val=String.valueOf(v);if (val!=null)this.getElement().setAttribute("tooltip",val);
else this.getElement().removeAttribute("tooltip");
}
}
/**
 * Tooltip text and tooltip format are separate attributes; the format is read through
 * TooltipFormatType.findType.
 */
public TooltipFormatType getTooltipFormat(){
synchronized (this.getDomLockObject()){String val=this.getElement().getAttribute("tooltipFormat");return TooltipFormatType.findType(val);
}
}
public void setTooltipFormat(TooltipFormatType v){
synchronized (this.getDomLockObject()){String val=null;if (v!=null)val=String.valueOf(v);if (val!=null)this.getElement().setAttribute("tooltipFormat",val);
else this.getElement().removeAttribute("tooltipFormat");
}
}
/**
 * Follows the boolean rule, so a pane with no visible attribute reads as not visible here.
 */
public boolean getVisible(){
synchronized (this.getDomLockObject()){return Boolean.valueOf(this.getElement().getAttribute("visible")).booleanValue();
}
}
public void setVisible(boolean v){synchronized (this.getDomLockObject())
{String val=String.valueOf(v);this.getElement().setAttribute("visible",val);
}
}
public void clearVisible(){
synchronized (this.getDomLockObject()){this.getElement().removeAttribute("visible");}
}
/**
 * Width, height, x and y each hold a single MeasureType, not a list, and null removes the
 * attribute.
 */
public MeasureType getWidth(){
synchronized (this.getDomLockObject()){String val=this.getElement().getAttribute("width");return MeasureType.findType(val);
}
}
public void setWidth(MeasureType v){
synchronized (this.getDomLockObject()){String val=null;if (v!=null)val=String.valueOf(v);if (val!=null)this.getElement().setAttribute("width",val);
else this.getElement().removeAttribute("width");
}
}
public MeasureType getX(){
synchronized (this.getDomLockObject()){String val=this.getElement().getAttribute("x");return MeasureType.findType(val);
}
}
public void setX(MeasureType v){
synchronized (this.getDomLockObject()){String val=null;if (v!=null)val=String.valueOf(v);if (val!=null)this.getElement().setAttribute("x",val);
else this.getElement().removeAttribute("x");
}
}
public MeasureType getY(){
synchronized (this.getDomLockObject()){String val=this.getElement().getAttribute("y");return MeasureType.findType(val);
}
}
public void setY(MeasureType v){
synchronized (this.getDomLockObject()){String val=null;if (v!=null)val=String.valueOf(v);if (val!=null)this.getElement().setAttribute("y",val);
else this.getElement().removeAttribute("y");
}
}
/**
 * Takes the DOM lock around the inherited child lookup so the list matches the element at that
 * moment.
 */
public Component[] getChildren(){
synchronized(this.getDomLockObject()){return super.getChildren();}
}
/**
 * Indexes the inherited child array directly, so an index outside 0 to length-1 throws
 * ArrayIndexOutOfBoundsException.
 */
public Component getChild(int v){
synchronized(this.getDomLockObject()){return super.getChildren()[v];}
}
/**
 * Removes children one by one from the array read once before the loop, so the indexes do not
 * shift while removing.
 */
public void removeAllChildren(){
// Calling getChildren here takes the same lock again, which Java monitors allow for the thread
// that already holds it.
synchronized(this.getDomLockObject()){Component[] childList=this.getChildren();if(childList!=null){for(int i=0;i<childList.length;i++){
super.remove(childList[i]);
}
}
}
}
/**
 * Resolves the index against the current children and removes that component; a bad index throws
 * before anything is removed.
 */
public void removeChild(int v){
synchronized(this.getDomLockObject()){super.remove(this.getChildren()[v]);}
}
/**
 * Adds through Component under the DOM lock; where the child lands in getChildren order is up to
 * the inherited add.
 */
public void addChild(Component ch){
synchronized(this.getDomLockObject()){super.add(ch);}
}
/**
 * Removes by identity through Component, while removeChild(int) first turns an index into a
 * component.
 */
public void removeChild(Component ch){
synchronized(this.getDomLockObject()){super.remove(ch);}
}
/**
 * Dispatches a client event. The "event" parameter picks one of fifteen types, and for a matched
 * type an event object is built from params and app and passed to each listener. Types not matched
 * here go to Component.handleEvent. This method takes no lock itself; only the listener fetch is
 * locked.
 */
public void handleEvent(Application app,IEventParameters params){
// The type name is resolved through EventType.findType and compared by reference with each
// constant in turn.
Object handler=null;EventType type=EventType.findType(params.getParameter("event"));if(type==EventType.ONACTIVEGAINED){
// Listeners are fetched under the DOM lock but called after the lock is released.
Vector h=this.getActiveGainedListeners();if(h!=null){
// One event object is created per dispatch and shared by every listener in the list, so changes
// one listener makes to it are visible to the next.
ActiveEvent e=new ActiveEvent(params,app);
// Listeners run in Vector order; an exception from one propagates and the rest are not called.
for(int i=0;i<h.size();i++){
((IActiveListener)h.elementAt(i)).processEvent(e);}
return;
}
// A matched type returns here even with no listeners, so the superclass never sees events this
// pane knows.
return;
}
else if(type==EventType.ONACTIVELOST){
Vector h=this.getActiveLostListeners();if(h!=null){
ActiveEvent e=new ActiveEvent(params,app);
for(int i=0;i<h.size();i++){
((IActiveListener)h.elementAt(i)).processEvent(e);}
return;
}
return;
}
else if(type==EventType.ONBEFOREACTIVELOST){
// Before-active-lost listeners receive a BeforeActiveLostEvent rather than the ActiveEvent used
// for gained and lost.
Vector h=this.getBeforeActiveLostListeners();if(h!=null){
BeforeActiveLostEvent e=new BeforeActiveLostEvent(params,app);
for(int i=0;i<h.size();i++){
((IBeforeActiveLostListener)h.elementAt(i)).processEvent(e);}
return;
}
return;
}
else if(type==EventType.ONCONTEXTMENU){
Vector h=this.getContextMenuListeners();if(h!=null){
ContextMenuEvent e=new ContextMenuEvent(params,app);
for(int i=0;i<h.size();i++){
((IContextMenuListener)h.elementAt(i)).processEvent(e);}
return;
}
return;
}
else if(type==EventType.ONCREATE){
Vector h=this.getCreateListeners();if(h!=null){
CreateEvent e=new CreateEvent(params,app);
for(int i=0;i<h.size();i++){
((ICreateListener)h.elementAt(i)).processEvent(e);}
return;
}
return;
}
else if(type==EventType.ONDOUBLECLICK){
// Double-click builds a MouseEvent, like the six mouse types that follow, but only its own
// listener list is called.
Vector h=this.getDoubleClickListeners();if(h!=null){
MouseEvent e=new MouseEvent(params,app);
for(int i=0;i<h.size();i++){
((IMouseListener)h.elementAt(i)).processEvent(e);}
return;
}
return;
}
else if(type==EventType.ONDRAGDROP){
Vector h=this.getDragDropListeners();if(h!=null){
DragDropEvent e=new DragDropEvent(params,app);
for(int i=0;i<h.size();i++){
((IDragDropListener)h.elementAt(i)).processEvent(e);}
return;
}
return;
}
else if(type==EventType.ONDRAGEND){
Vector h=this.getDragEndListeners();if(h!=null){
DragEndEvent e=new DragEndEvent(params,app);
for(int i=0;i<h.size();i++){
((IDragEndListener)h.elementAt(i)).processEvent(e);}
return;
}
return;
}
else if(type==EventType.ONDRAGSTART){
Vector h=this.getDragStartListeners();if(h!=null){
DragStartEvent e=new DragStartEvent(params,app);
for(int i=0;i<h.size();i++){
((IDragStartListener)h.elementAt(i)).processEvent(e);}
return;
}
return;
}
else if(type==EventType.ONMOUSEDOWN){
// Mouse down, drag, move, out, over and up each fetch their own list but build the same MouseEvent
// class.
Vector h=this.getMouseDownListeners();if(h!=null){
MouseEvent e=new MouseEvent(params,app);
for(int i=0;i<h.size();i++){
((IMouseListener)h.elementAt(i)).processEvent(e);}
return;
}
return;
}
else if(type==EventType.ONMOUSEDRAG){
Vector h=this.getMouseDragListeners();if(h!=null){
MouseEvent e=new MouseEvent(params,app);
for(int i=0;i<h.size();i++){
((IMouseListener)h.elementAt(i)).processEvent(e);}
return;
}
return;
}
else if(type==EventType.ONMOUSEMOVE){
Vector h=this.getMouseMoveListeners();if(h!=null){
MouseEvent e=new MouseEvent(params,app);
for(int i=0;i<h.size();i++){
((IMouseListener)h.elementAt(i)).processEvent(e);}
return;
}
return;
}
else if(type==EventType.ONMOUSEOUT){
Vector h=this.getMouseOutListeners();if(h!=null){
MouseEvent e=new MouseEvent(params,app);
for(int i=0;i<h.size();i++){
((IMouseListener)h.elementAt(i)).processEvent(e);}
return;
}
return;
}
else if(type==EventType.ONMOUSEOVER){
Vector h=this.getMouseOverListeners();if(h!=null){
MouseEvent e=new MouseEvent(params,app);
for(int i=0;i<h.size();i++){
((IMouseListener)h.elementAt(i)).processEvent(e);}
return;
}
return;
}
else if(type==EventType.ONMOUSEUP){
Vector h=this.getMouseUpListeners();if(h!=null){
MouseEvent e=new MouseEvent(params,app);
for(int i=0;i<h.size();i++){
((IMouseListener)h.elementAt(i)).processEvent(e);}
return;
}
return;
}
// Reached only when the event name matched none of the fifteen types above, including when
// findType yields something else for unknown text.
super.handleEvent(app,params);
}
}
