/*
 * Holds the reply to setting remarks. The base class keeps action, result and state, and a jid
 * field is filled through setJid after construction.
 */
package com.valdator.mchatmessenger.xmpp.response;

public class SetRemarksResponse extends BaseResponse
{
	/**
	 * Stays null until setJid is called, because no constructor sets it.
	 */
	private String jid;

	public SetRemarksResponse(String action)
	{
		super(action);
	}


	public SetRemarksResponse(String action, boolean state)
	{
		super(action, state);
	}


	public SetRemarksResponse(String action, String result, boolean state)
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
