/*
 * Carries a single-chat burn time together with success state, under a fixed action name.
 */
package com.valdator.mchatmessenger.xmpp.response;

public class SyncSingleChatBurnTimeResponse extends BaseResponse {
    /**
     * Passed to the base constructor, so every instance reports this action regardless of caller.
     */
    public static final String ACTION = "SyncSingleChatBurnTime";
    private long burnTime;

    /**
     * The burn time is stored exactly as given, with no range check.
     */
    public SyncSingleChatBurnTimeResponse(boolean state,long burnTime) {
        super(ACTION,state);
        this.burnTime = burnTime;
    }

    public long getBurnTime() {
        return burnTime;
    }

    public void setBurnTime(long burnTime) {
        this.burnTime = burnTime;
    }
}
