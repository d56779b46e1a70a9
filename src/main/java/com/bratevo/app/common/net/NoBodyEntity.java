/*
 * An empty class with no fields, methods or supertype besides Object.
 */
package com.bratevo.app.common.net;

public class NoBodyEntity{

}
