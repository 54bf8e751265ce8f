/*
 * Subtype of BeanMediaObject used for comment media that adds no fields or behaviour of its own.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoentity;

public class BeanCommentMedia extends BeanMediaObject {
}
