/*
 * scene2d's layout table in the component package, unchanged.
 */
package com.telririo.svip.component;

public class Table extends com.badlogic.gdx.scenes.scene2d.ui.Table {
}
