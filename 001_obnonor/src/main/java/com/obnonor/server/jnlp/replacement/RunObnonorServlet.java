/*
 * Builds a launcher configuration by rendering a JSP into a buffered response, then appends a
 * signature over that rendered text. GET and POST share one path: doPost captures the JSP output
 * through WrapperResponse. sign then creates a configurable key provider, decodes its Base64
 * PKCS#8 DSA private key and signs the UTF-8 bytes of the text. The result is written as two extra
 * apparg lines after the captured content, with an empty value whenever any signing step fails.
 */
package com.obnonor.server.jnlp.replacement;

import com.obnonor.common.util.Configuration;
import com.obnonor.server.jnlp.JnlpServlet;
import com.obnonor.server.util.GenerateSignKey;
import com.obnonor.server.util.ObnonorClassLoader;
import com.obnonor.util.Base64;
import com.obnonor.util.Utils;

import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.interfaces.DSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

public class RunObnonorServlet extends JnlpServlet {

	private static final long serialVersionUID = -7146432661399803326L;

    public void init() throws ServletException {
    }
  protected void doGet( HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
    this.doPost(req, resp);
  }
  protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
    WrapperResponse wrapperResponse = new WrapperResponse(resp);
    // The charset is set before the forward so that getCharacterEncoding, used to decode the
    // captured bytes, reports the same UTF-8 that is used to re-encode them on output.
    resp.setContentType("application/obnonor;charset=UTF-8");
    req.getRequestDispatcher("/Obnonor/jsp/getdown/runObnonor.jsp").forward(req, wrapperResponse);
    wrapperResponse.flushBuffer();
    String html = new String(wrapperResponse.getContent(), resp.getCharacterEncoding());
    StringBuffer sb = new StringBuffer( html);
    sb.append("apparg = -signature-data");
    sb.append("\r\n");
    // When signing fails, sign returns an empty string and this line is just "apparg =".
    sb.append("apparg =" + sign( html));
    sb.append( "\r\n");
    resp.getOutputStream().write(sb.toString().getBytes("UTF-8"));
  }
  private String sign( String data) {
    byte[] encoded = null;
    byte[] sign = null;
    try{
      String GenerateSignKeyImplClassName = Configuration.getStringFromConfig( "/client-app/launcher-config/sign_key-configuration/generate-key/@class", "client.xml", "com.obnonor.server.util.GenerateSignKeyImpl");
      GenerateSignKey keySignGenerator = null;
      Class generateSignKeyClass = null;
      try{
        generateSignKeyClass = Class.forName( GenerateSignKeyImplClassName);
        if( generateSignKeyClass != null) {
          keySignGenerator = (GenerateSignKey)generateSignKeyClass.newInstance();
        }
      } catch( Exception e) {
        e.printStackTrace();
      } 
      // The second class loader is tried only when the first lookup found no class. If the class
      // loaded but newInstance failed, generateSignKeyClass is non-null, this branch is skipped
      // and keySignGenerator stays null.
      if( generateSignKeyClass == null) {
        try{
          generateSignKeyClass = Class.forName( GenerateSignKeyImplClassName, true, ObnonorClassLoader.getInstance());
          keySignGenerator = (GenerateSignKey)generateSignKeyClass.newInstance();
        } catch( Exception e) {
          e.printStackTrace();
        } 
      }
      if( keySignGenerator != null) {
        // The provider hands back the key as Base64 text. The decoded bytes must form a PKCS#8 DSA
        // key; otherwise generatePrivate or the cast throws, and the outer catch leaves sign null.
        encoded = Base64.decode( keySignGenerator.getPrivateKey().getBytes( "UTF-8"));
        KeyFactory keyFactory = KeyFactory.getInstance( "DSA");
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec( encoded);
        DSAPrivateKey  privateKey = null;
        privateKey = (DSAPrivateKey)keyFactory.generatePrivate(keySpec);
        sign = Utils.sign( privateKey, data.getBytes("UTF-8"));
      }
    } catch( Exception e) {
      e.printStackTrace();
    } 
    if( sign != null) {
      try {
        return new String( Base64.encode( sign));
      } catch( Exception t) {
        //ignore
      }
    }
    return "";
  }
}
