// Stand-in for the chat SDK's MessageBody: the common type of message contents.
package com.easemob.chat;

public abstract class MessageBody {
}
