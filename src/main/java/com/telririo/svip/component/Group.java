/*
 * scene2d's Group in the component package, with no added behaviour.
 */
package com.telririo.svip.component;

public class Group extends com.badlogic.gdx.scenes.scene2d.Group {
}
