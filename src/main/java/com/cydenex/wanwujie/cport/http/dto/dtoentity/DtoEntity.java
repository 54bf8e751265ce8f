/*
 * Empty class with no fields or methods, declared in the entity package.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoentity;

public class DtoEntity {
}
