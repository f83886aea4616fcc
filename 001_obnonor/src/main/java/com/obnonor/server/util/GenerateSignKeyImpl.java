package com.obnonor.server.util;

/**
 * Provides the keys used for signing.
 */
public class GenerateSignKeyImpl implements GenerateSignKey {

    /**
     * Gets the privateKey attribute of the GenerateSignKeyImpl object
     *
     * @return The privateKey value
     */
    public String getPrivateKey() {

        // The same constant is returned on every call. Nothing here reads configuration, so the
        // value changes only by editing this method.
        return "REPLACE_WITH_PRIVATE_KEY";

    }

    /**
     * Gets the publicKey attribute of the GenerateSignKeyImpl object
     *
     * @return The publicKey value
     */
    public String getPublicKey() {

        // Returned as one Base64 line with no header, footer or line breaks, and is the same
        // constant on every call.
        return "MIIDOzCCAvagAwIBAgIEI0x1tTANBglghkgBZQMEAwIFADBtMQswCQYDVQQGEwJVUzELMAkGA1UECBMCTUExEzARBgNVBAcTCmJ1cmxpbmd0b24xEDAOBgNVBAoTB25leGF3ZWIxEDAOBgNVBAsTB25leGF3ZWIxGDAWBgNVBAMTD3d3dy5uZXhhd2ViLmNvbTAeFw0yMjAxMTgwOTE1NDRaFw0zMjAxMTYwOTE1NDRaMG0xCzAJBgNVBAYTAlVTMQswCQYDVQQIEwJNQTETMBEGA1UEBxMKYnVybGluZ3RvbjEQMA4GA1UEChMHbmV4YXdlYjEQMA4GA1UECxMHbmV4YXdlYjEYMBYGA1UEAxMPd3d3Lm5leGF3ZWIuY29tMIIBtzCCASwGByqGSM44BAEwggEfAoGBAP1/U4EddRIpUt9KnC7s5Of2EbdSPO9EAMMeP4C2USZpRV1AIlH7WT2NWPq/xfW6MPbLm1Vs14E7gB00b/JmYLdrmVClpJ+f6AR7ECLCT7up1/63xhv4O1fnxqimFQ8E+4P208UewwI1VBNaFpEy9nXzrith1yrv8iIDGZ3RSAHHAhUAl2BQjxUjC8yykrmCouuEC/BYHPUCgYEA9+GghdabPd7LvKtcNrhXuXmUr7v6OuqC+VdMCz0HgmdRWVeOutRZT+ZxBxCBgLRJFnEj6EwoFhO3zwkyjMim4TwWeotUfI0o4KOuHiuzpnWRbqN/C/ohNWLx+2J6ASQ7zKTxvqhRkImog9/hWuWfBpKLZl6Ae1UlZAFMO/7PSSoDgYQAAoGAE0atR2o37xwLiU++ybUfWnN3bIIB9BgmHdT0sz6YF+LMKyiPpZFZgSuw4Dyve71zolgG1Xr8kOlL+QwNjy5Qc1H8d8xkJqlVLb02dPGs7MgU3evaUqHJ4HgiMIoB1SoUKTysm5rbiTdsh14O6OMbSO4k9S5Q1ekxwdn6bCjG6uCjITAfMB0GA1UdDgQWBBSdHI39xSzuCm+j33oQJ9LZT+d5yjANBglghkgBZQMEAwIFAAMwADAtAhUAku5Rqi509yafrzac4aJp/eaTbbgCFAbwkZPduo0A6Ajzvm5pMJjkXFov";

    }

}
