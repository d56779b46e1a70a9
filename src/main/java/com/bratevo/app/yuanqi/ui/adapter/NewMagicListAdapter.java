/*
 * Declares an empty class with no fields, methods or base type.
 */
package com.bratevo.app.yuanqi.ui.adapter;

public class NewMagicListAdapter {
}
