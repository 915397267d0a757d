/*
 * Two client credential kinds, token (0) and key (1). The private constructor keeps the set closed
 * to these constants.
 */
package com.torrerio.realspace;

/** @classDescription{客户端认证类型} */
public class CredentialType extends com.torrerio.data.Enum {
	private CredentialType (int value,int ugcValue) {
		super(value,ugcValue);
	}
	
	/**
	*令牌
	*/
	public static final CredentialType TOKEN = new CredentialType(0,0 );
	/**
	*密钥
	*/
	public static final CredentialType KEY = new CredentialType(1, 1);
}
