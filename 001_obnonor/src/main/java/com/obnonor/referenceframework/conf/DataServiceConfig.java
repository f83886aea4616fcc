/*
 * Holds data service transfer settings: an encoding code plus flags for encoding requests,
 * encoding responses and printing transfer objects. The encoding can be set directly as an int or
 * parsed from its configuration name through setEncodingString.
 */
package com.obnonor.referenceframework.conf;

import com.obnonor.referenceframework.core.exceptions.ConfigSettingException;

public class DataServiceConfig
{

	/**
	 * Encoding codes 1 to 4, matched by name in getDataServiceEncoding.
	 */
	public static final int ENCODING_OBJECT = 1;
	public static final int ENCODING_XML = 2;
	public static final int ENCODING_GZIP = 3;
	public static final int ENCODING_RF_COMPRESSED = 4;

	/**
	 * Defaults are object encoding, both directions encoded, and printing off.
	 */
	private int _encoding = DataServiceConfig.ENCODING_OBJECT;
	private boolean _encodeRequest = true;
	private boolean _encodeResponse = true;
	private boolean _printTransferObject = false;

	public DataServiceConfig()
	{

	}

	public int getEncoding()
	{
		return _encoding;
	}

	/**
	 * Stores the value as given; only setEncodingString maps names to codes.
	 */
	public void setEncoding(int encoding)
	{
		_encoding = encoding;
	}

	public void setEncodeResponse(boolean encodeResponse)
	{
		_encodeResponse = encodeResponse;
	}

	public void setPrintTransferObject(boolean printTransferObject)
	{
		_printTransferObject = printTransferObject;
	}

	public boolean printTransferObject()
	{
		return _printTransferObject;
	}

	public boolean encodeResponse()
	{
		return _encodeResponse;
	}

	public void setEncodeRequest(boolean encodeRequest)
	{
		_encodeRequest = encodeRequest;
	}

	public boolean encodeRequest()
	{
		return _encodeRequest;
	}

	/**
	 * On a null or unknown name the exception propagates before the assignment, so the previous
	 * encoding is kept.
	 */
	public void setEncodingString(String enc) throws ConfigSettingException
	{
		_encoding = this.getDataServiceEncoding(enc);
	}

	/**
	 * Case-insensitive name lookup: for example GZIP or gzip gives 3, and rf-compressed gives 4;
	 * any other string throws, naming the bad value.
	 */
	private int getDataServiceEncoding(String enc) throws ConfigSettingException
	{
		if (enc == null)
		{
			throw new ConfigSettingException(
					"Failed to set DataService encoding. Configuration value was NULL.\n Make sure <encoding> is set correctly in obnonor-reference-framework.xml.");
		}
		if ("object".equalsIgnoreCase(enc))
		{
			return DataServiceConfig.ENCODING_OBJECT;
		}
		else if ("xml".equalsIgnoreCase(enc))
		{
			return DataServiceConfig.ENCODING_XML;
		}
		else if ("gzip".equalsIgnoreCase(enc))
		{
			return DataServiceConfig.ENCODING_GZIP;
		}
		else if ("rf-compressed".equalsIgnoreCase(enc))
		{
			return DataServiceConfig.ENCODING_RF_COMPRESSED;
		}
		throw new ConfigSettingException(
				"Failed to set DataService encoding. "
						+ enc
						+ " is not valid.\n Ensure the <encoding> is set correctly in obnonor-reference-framework.xml.");
	}
}
