package com.obnonor.referenceframework.core.data;

import com.obnonor.client.netservice.HttpRequest;
import com.obnonor.client.netservice.HttpResponse;
import com.obnonor.client.netservice.NetServiceException;
import com.obnonor.client.netservice.NetServiceListener;
import com.obnonor.client.netservice.RequestService;
import com.obnonor.referenceframework.conf.DataServiceConfig;
import com.obnonor.referenceframework.core.application.AppContext;
import com.obnonor.referenceframework.core.data.polling.DataRetrievalManager;
import com.obnonor.referenceframework.core.exceptions.ClientDataServiceException;
import com.obnonor.referenceframework.dtos.delegates.BigDecimalDelegate;
import com.obnonor.referenceframework.dtos.delegates.BigIntegerDelegate;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Sends objects to and retrieves objects from the application server,
 * encoded with Java serialization, XML or gzip compression.
 */
public class ClientDataService {

	AppContext _appContext = null;
	private DataRetrievalManager _drMgr = null;

	public ClientDataService(AppContext appContext) {
		_appContext = appContext;
	}

	public void send(String resource, Object object) throws ClientDataServiceException {
	   
	   //Send the data to the appropriate place in the application server
	   RequestService reqSvc = _appContext.getRequestService();
	   HttpRequest httpRequest = reqSvc.createHttpRequest("/springRequest/" + resource);
	   
	   if (httpRequest != null){
	      //Specify the content encoding for the return value from the request.
         addAcceptEncodingHeader(httpRequest);

	      if (object != null){
	         //Write the object to the request body
	         try {
	            writeRequestTransforObject (httpRequest, object);
	         }
	         catch (IOException ioEx) {
	            //The client data request failed.
	            String errMsg = "Unable to process retreive for " + resource;
	            errMsg += ". Failed to serialize object for request.";
	            throw new ClientDataServiceException (errMsg, ioEx);
	         }
	         catch (Exception ex) {
	            String errMsg = "Unable to process retreive for " + resource;
	            errMsg += ". Failed to serialize object for request.";
	            throw new ClientDataServiceException (errMsg, ex);
	         }
	      }
	      
	      Object returnObject = null;
	      try {
	         returnObject = readResponseTransferObject(_appContext.getSession().getClassLoader(), reqSvc.retrieve(httpRequest));
	      }
	      catch (NetServiceException nsEx) {
	         //The client data request failed.
	         String errMsg = "Unable to process retreive for " + resource + ".";
	         throw new ClientDataServiceException (errMsg, nsEx);
	      }
	      catch (Exception ex) {
	         String errMsg = "Unable to process retreive for " + resource;
	         errMsg += ". Failed to serialize object from response.";
	         throw new ClientDataServiceException (errMsg, ex);
	      }
	      if (returnObject instanceof java.lang.Exception) {
	         //The server returned an exception.
	         throw new ClientDataServiceException ("Unable to process retreive for " + resource, (Exception)returnObject);
	      }
   
	   }  
	}//end send();

   public void sendAsynchronously(String resource, Object object, ClientDataServiceListener listener)
	{
		//Send the data to the appropriate place in the application server
		RequestService reqSvc = _appContext.getRequestService();
		HttpRequest httpRequest = reqSvc.createHttpRequest("/springRequest/" + resource);

		if (httpRequest != null)
		{
			//Specify the content encoding for the return value from the request.
			addAcceptEncodingHeader(httpRequest);

			if (object != null)
			{
				//Write the object to the request body
				try
				{
					writeRequestTransforObject(httpRequest, object);
				}
				catch (IOException ioEx)
				{
					//The client data request failed.
					String errMsg = "Unable to process retreive for " + resource;
					errMsg += ". Failed to serialize object for request.";
					listener.requestFailed(new ClientDataServiceException(errMsg, ioEx));
					return;
				}
				catch (Exception ex)
				{
					String errMsg = "Unable to process retreive for " + resource;
					errMsg += ". Failed to serialize object for request.";
					listener.requestFailed(new ClientDataServiceException(errMsg, ex));
					return;
				}
			}

			reqSvc.retrieveAsynchronously(httpRequest, new ClientDataNetServiceLinstener(_appContext.getSession().getClassLoader(),
					listener, true));
		}
	}//end sendAsynchronously();
	
	
	public Object retrieve(String resource) throws ClientDataServiceException
	{
	   return retrieve (resource, null);
	}
   
	public Object retrieve(String resource, Object object) throws ClientDataServiceException{
	
		Object returnObject = null;
		RequestService reqSvc = _appContext.getRequestService();
		
		//Create the HttpRequest.
		HttpRequest httpRequest = reqSvc.createHttpRequest("/springRequest/" + resource);
		
		if (httpRequest != null){
		   //Specify the content encoding for the return value from the request.
		   addAcceptEncodingHeader(httpRequest);
		   
			//If there is an object to send to the application server,
			//then encode it in the request body.
			if (object != null){
			   try {
			      writeRequestTransforObject (httpRequest, object);
			   }
			   catch (IOException ioEx) {
			      //The client data request failed.
	            String errMsg = "Unable to process retreive for " + resource;
	            errMsg += ". Failed to serialize object for request.";
	            throw new ClientDataServiceException (errMsg, ioEx);
			   }
			   catch (Exception ex) {
               String errMsg = "Unable to process retreive for " + resource;
               errMsg += ". Failed to serialize object for request.";
               throw new ClientDataServiceException (errMsg, ex);
			   }
			}
			
			HttpResponse response = null;
			try {
			   response = reqSvc.retrieve(httpRequest);
			}
         catch (NetServiceException nsEx) {
            //The client data request failed.
            String errMsg = "Unable to process retreive for " + resource + ".";
            throw new ClientDataServiceException (errMsg, nsEx);
         }
			
         //Read the object returned from the application server.
         try {
            returnObject = readResponseTransferObject(_appContext.getSession().getClassLoader(), response);
         }
         catch (Exception ex) {
            //The client data request failed.
            String errMsg = "Unable to process retreive for " + resource;
            errMsg += ". Failed to serialize object from response.";
            throw new ClientDataServiceException (errMsg, ex);
         }
		}
      
		if (returnObject != null && returnObject instanceof java.lang.Exception) {
		   //The server returned an exception.
         String errMsg = "Unable to process retreive for " + resource;
		   throw new ClientDataServiceException(errMsg, (Exception)returnObject);
		}
      return returnObject;
	}

	public void retrieveAsynchronously(String resource, ClientDataServiceListener listener) {
	   retrieveAsynchronously (resource, null, listener);
    }
	
	public void retrieveAsynchronously(String resource, Object object, ClientDataServiceListener listener)
		{
		
			HttpRequest httpRequest = null;
			
			//Create the HttpRequest.
			RequestService reqSvc = _appContext.getRequestService();
			httpRequest = reqSvc.createHttpRequest("/springRequest/" + resource);
					
			if (httpRequest != null){
				//Specify the content encoding for the return value from the request.
				addAcceptEncodingHeader(httpRequest);
				
				//If there is an object to send to the application server,
				//then encode it in the request body.
				if (object != null){
					try {
						writeRequestTransforObject (httpRequest, object);
					}
					catch (IOException ioEx) {
						//The client data request failed.
						String errMsg = "Unable to process retreive for " + resource;
						errMsg += ". Failed to serialize object for request.";
						listener.requestFailed (new ClientDataServiceException(errMsg, ioEx));
						return;
					}
					catch (Exception ex) {
						String errMsg = "Unable to process retreive for " + resource;
						errMsg += ". Failed to serialize object for request.";
						listener.requestFailed (new ClientDataServiceException(errMsg, ex));
						return;
					}
				}
				
			   reqSvc.retrieveAsynchronously (httpRequest, new ClientDataNetServiceLinstener (
														   		 _appContext.getSession().getClassLoader(),
																 listener, false));
			} 
		}

	public void registerPollingDataRequest (long pollingInterval, ClientDataRequest clientDataRequest) {
		getDataRetrievalManager().registerDataRequest (pollingInterval, clientDataRequest);
	}

	public void unregisterPollingDataRequest (ClientDataRequest clientDataRequest) {
		getDataRetrievalManager().unregisterDataRequest (clientDataRequest);
	}

   protected static Object readResponseTransferObject (ClassLoader classLoader, HttpResponse httpResponse) throws IOException, ClassNotFoundException {
       Object responseObj = null;
       
       //Get the method used to encode the response content
       String encoding = httpResponse.getHeader("Content-Encoding");
       if (encoding != null) {
          if (encoding.equals("gzip")){
             //Read an gzip encoded object from the httpResponse
             responseObj = readGzipObjectFromResponse(httpResponse);
          }
          else if (encoding.equals("rf-compressed")){
             //Read an rf compressed encoded object from the httpResponse
             responseObj = readGzipObjectFromResponse(httpResponse);
           }
          else if (encoding.equals("identity")){
             //Read a java serialized object from the httpResponse
             responseObj = readObjectFromResponse(httpResponse);
          }
          else if (encoding.equals("xml")){
             //Read an xml serialized object from the httpResponse
             responseObj = readXmlObjectFromResponse(classLoader,httpResponse);
          }
       }
       else {
          //Default to basic java serialized object from the httpResponse
          responseObj = readObjectFromResponse (httpResponse);
       }
      return responseObj;
    }//end readResponseTransferObject()
   
   protected void addAcceptEncodingHeader (HttpRequest httpRequest) {
      if (AppContext.getAppContext().getClientConfig().getDataServiceConfig().encodeResponse()){
         switch (AppContext.getAppContext().getClientConfig().getDataServiceConfig().getEncoding()) {
         case DataServiceConfig.ENCODING_OBJECT:
            httpRequest.addHeader ("Accept-Encoding", "identity");
            break;
         case DataServiceConfig.ENCODING_GZIP:
            httpRequest.addHeader ("Accept-Encoding", "gzip");
            break;
         case DataServiceConfig.ENCODING_RF_COMPRESSED:
            httpRequest.addHeader ("Accept-Encoding", "rf-compressed");
            break;
         case DataServiceConfig.ENCODING_XML:
            httpRequest.addHeader ("Accept-Encoding", "xml");
            break;
         }
      }
      else {
         //Otherwise default to the identity encoding.
         httpRequest.addHeader ("Accept-Encoding", "identity");
      }      
   }//end addAcceptEncodingHeader()
   
   protected void writeRequestTransforObject (HttpRequest httpRequest, Object object) throws IOException {
      if (AppContext.getAppContext().getClientConfig().getDataServiceConfig().encodeRequest()){
         //Encode the data on the request according to the configured encoding
         switch (AppContext.getAppContext().getClientConfig().getDataServiceConfig().getEncoding()) {
           case DataServiceConfig.ENCODING_OBJECT:
              writeObjectToRequest (httpRequest, object);
              break;
           case DataServiceConfig.ENCODING_GZIP:
              writeGzipObjectToRequest (httpRequest, "gzip", object);
              break;
           case DataServiceConfig.ENCODING_RF_COMPRESSED:
              writeGzipObjectToRequest (httpRequest, "rf-compressed", object);
              break;
           case DataServiceConfig.ENCODING_XML:
              writeXmlObjectToRequest (httpRequest, object);
              break;
         }//end switch
      }//end if encodeRequest()
      else {
         //Encode the object according to the default java serialization
         writeObjectToRequest (httpRequest, object);
      }
   }//end writeRequestTransforObject()
   
    protected void writeObjectToRequest (HttpRequest httpRequest, Object obToWrite) throws IOException {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      ObjectOutputStream oos = new ObjectOutputStream(baos);        
      oos.writeObject(obToWrite);
      httpRequest.addHeader ("Content-Encoding", "identity");
      httpRequest.setContent (baos.toByteArray());
      
      if (baos != null) {
          //Try to close the output stream.  
          try { baos.close(); } catch (IOException ioNestedEx) {}
      }
    }//end writeObjectToRequest()
   
    protected void writeXmlObjectToRequest (HttpRequest httpRequest, Object obToWrite) throws IOException {
       ByteArrayOutputStream baos = new ByteArrayOutputStream();
       XMLEncoder xmlEnc = new XMLEncoder (baos);
       xmlEnc.setPersistenceDelegate (BigDecimal.class, new BigDecimalDelegate());
       xmlEnc.setPersistenceDelegate (BigInteger.class, new BigIntegerDelegate());
       xmlEnc.writeObject (obToWrite);
       xmlEnc.flush();
       xmlEnc.close();
       httpRequest.addHeader ("Content-Encoding", "xml");
       httpRequest.setContent (baos.toByteArray());
       
       if (baos != null) {
           //Try to close the output stream.  
           try { baos.close(); } catch (IOException ioNestedEx) {}
       }
     }//end writeXmlObjectToRequest()
    
    protected void writeGzipObjectToRequest (HttpRequest httpRequest, String encoding, Object objToWrite) throws IOException {
       ByteArrayOutputStream baos = new ByteArrayOutputStream();
       GZIPOutputStream gzipPipe = new GZIPOutputStream(baos);
       
       ObjectOutputStream oos = new ObjectOutputStream(gzipPipe);
       oos.writeObject(objToWrite);
       gzipPipe.finish();
       oos.flush();
       gzipPipe.flush();
       httpRequest.addHeader ("Content-Encoding", encoding);
       httpRequest.setContent (baos.toByteArray());
       
       if (baos != null){
          //Try to close the output stream.  
          try { baos.close(); } catch (IOException ioNestedEx) {}
       }
    }
   
   protected static Object readObjectFromResponse (HttpResponse httpResponse) throws IOException, ClassNotFoundException {
      Object replyObj = null;
      ObjectInputStream dataDecoder = null;
      
      //Get the content stream of the response
      InputStream response = httpResponse.getInputStream();
      if (response != null) {
         //Read a java serialized object from the application server response
         try {
            dataDecoder = new ObjectInputStream (response);
            replyObj = dataDecoder.readObject();
         }
         finally {
            if (dataDecoder != null) {
               dataDecoder.close();
            }
            response.close();
         }
      }
      return replyObj;
   }//end readObjectFromResponse()
   
   protected static Object readXmlObjectFromResponse (ClassLoader classLoader, HttpResponse httpResponse) throws IOException {
      Object response = null;

      InputStream is = httpResponse.getInputStream();
      if (is != null) {
         XMLDecoder dataDecoder = null;
         if (classLoader != null) {
            dataDecoder = new XMLDecoder(is, null, null, classLoader);
         }
         else {
            dataDecoder = new XMLDecoder(is);
         }
         
         try {
            response = dataDecoder.readObject();
         }
         finally {
            dataDecoder.close();
            is.close();
         }
      }
      return response;
  }

   protected static Object readGzipObjectFromResponse (HttpResponse httpResponse) throws IOException, ClassNotFoundException {
      Object response = null;
      
      //Get the content stream of the response
      InputStream responseStream = httpResponse.getInputStream();
      if (responseStream != null) {
         try {
            GZIPInputStream decodedInputStream = new GZIPInputStream(responseStream);
            try {
               ObjectInputStream objectStream = new ObjectInputStream(decodedInputStream);
               try {
                  response = objectStream.readObject();
               }
               finally {
                  objectStream.close();
               }
            }
            finally {
               //Release any resources being used for the compression
               decodedInputStream.close();
            }
         }
         finally {
            responseStream.close();
         }
      }
      return response;
   }//end readGzipObjectFromResponse()

	protected DataRetrievalManager getDataRetrievalManager () {
		if (_drMgr == null) {
			_drMgr = new DataRetrievalManager();
		}
		return _drMgr;
	}

   /**
    * NetServiceListener that reads the object from the response and
    * notifies the ClientDataServiceListener of the result.
    */
   protected static class ClientDataNetServiceLinstener implements NetServiceListener {
      boolean _isSend = false;
      ClientDataServiceListener _listener = null;
      ClassLoader _classLoader;

      /**
       * @param listener
       */
      ClientDataNetServiceLinstener (ClassLoader pageClassLoader, ClientDataServiceListener listener, boolean isSend) {
         _listener = listener;
         _classLoader = pageClassLoader;
         _isSend = isSend;
      }
         
      /**
       * Reads the object from the response and notifies the
       * ClientDataServiceListener of the retrieved object or of the failure.
       */
      public void requestCompleted(String requestId, HttpResponse httpResponse) {
         Object result = null;

         try {
            result = readResponseTransferObject(_classLoader,
                  httpResponse);
         } catch (Exception ex) {
            //The client data request failed.
            String errMsg = "ClientDataService request failed.  ";
            errMsg += "Failed to serialize object from response.";
            ClientDataServiceException cdsEx = new ClientDataServiceException(
                  errMsg, ex);
            _listener.requestFailed(cdsEx);
            return;
         }

         if (result != null) {
            if (result instanceof java.lang.Exception) {
               _listener.requestFailed(new ClientDataServiceException(
                     "ClientDataService request failed.", (Exception) result));
            } 
            else {
               _listener.requestCompleted(result);
            }
         } 
         else {
            _listener.requestCompleted(null);
         }
      }//end requestCompleted()
   
      /**
       * Notifies the ClientDataServiceListener of the failed request.
       */
      public void requestFailed (String requestId, NetServiceException e) {
         _listener.requestFailed(new ClientDataServiceException("ClientDataService request failed.", e));
      }
   }//end ClientDataNetServiceLinstener
}
