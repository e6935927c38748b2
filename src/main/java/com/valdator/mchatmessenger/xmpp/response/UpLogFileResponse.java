/*
 * A response type that adds nothing beyond the action given to the base class.
 */
package com.valdator.mchatmessenger.xmpp.response;

public class UpLogFileResponse extends BaseResponse
{

	public UpLogFileResponse(String action)
	{
		super(action);
	}

}
