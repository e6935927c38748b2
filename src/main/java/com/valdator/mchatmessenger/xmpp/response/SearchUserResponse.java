/*
 * Holds the reply to a user search. The base class carries the action and success state, and the
 * found jid is set afterwards through setJid.
 */
package com.valdator.mchatmessenger.xmpp.response;

public class SearchUserResponse extends BaseResponse
{
	private String jid;

	public SearchUserResponse(String action)
	{
		super(action);
	}


	public SearchUserResponse(String action, boolean state)
	{
		super(action, state);
	}


	/**
	 * No base constructor takes a uuid, so it is applied through the inherited setter once super
	 * has run.
	 */
	public SearchUserResponse(String action, boolean state, String uuid)
	{
		super(action, state);
		setUuid(uuid);
	}


	public SearchUserResponse(String action, String result, boolean state)
	{
		super(action, result, state);
	}


	public String getJid()
	{
		return jid;
	}


	public void setJid(String jid)
	{
		this.jid = jid;
	}
}
