<?xml version="1.0" encoding="UTF-8"?>
<!--
  The default printing stylesheet of PrintServiceImpl: the XML a client sends becomes one A4
  XSL-FO document. Each element is a block holding its "title" and "text" attributes and then its
  text and child elements, so the page shows the texts of the client's components in their order.
-->
<xsl:stylesheet version="1.0"
                xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
                xmlns:fo="http://www.w3.org/1999/XSL/Format">

  <xsl:template match="/">
    <fo:root>
      <fo:layout-master-set>
        <fo:simple-page-master master-name="page" page-width="210mm" page-height="297mm" margin="20mm">
          <fo:region-body/>
        </fo:simple-page-master>
      </fo:layout-master-set>
      <fo:page-sequence master-reference="page">
        <fo:flow flow-name="xsl-region-body" font-family="Helvetica" font-size="11pt">
          <xsl:apply-templates/>
        </fo:flow>
      </fo:page-sequence>
    </fo:root>
  </xsl:template>

  <xsl:template match="*">
    <fo:block>
      <xsl:if test="@title">
        <fo:block font-weight="bold"><xsl:value-of select="@title"/></fo:block>
      </xsl:if>
      <xsl:if test="@text">
        <fo:block><xsl:value-of select="@text"/></fo:block>
      </xsl:if>
      <xsl:apply-templates/>
    </fo:block>
  </xsl:template>

  <xsl:template match="text()[normalize-space(.) != '']">
    <fo:block><xsl:value-of select="normalize-space(.)"/></fo:block>
  </xsl:template>

  <xsl:template match="text()"/>

</xsl:stylesheet>
