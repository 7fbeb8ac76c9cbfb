/*
 * Shows a splash screen with spinning images and a percentage label while game.manager loads, then
 * connects to the server and switches to the main screen at the login stage. Each frame, update
 * advances the manager, eases the shown percentage toward its progress and, once loading is
 * complete, runs the connect and resource steps guarded by isConnect and isLoad. It moves on at
 * once when BaseInfo reports no internet, showing a notice that opens network settings; otherwise
 * it waits, frame after frame, until NetworkUtil reports a connection.
 */
package com.telririo.svip.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Actions;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.Label;
import com.telririo.svip.component.Label.LabelStyle;
import com.telririo.svip.component.Stage;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.network.NetworkUtil;

public class LoadingScreen extends DefaultScreen{

	public static Image bkg;
	public static Image logo, xoay, logo_xoay;
	public static Image load_effect1, load_effect2, load_effect3;
	public static Label lblPercent;

	/**
	 * Shown fraction from 0 to 1, eased toward the manager's progress rather than copied from it.
	 */
	float percent = 0;
	boolean isConnect = false;
	boolean isLoad = false;

	float w_const = 500;

	private Stage stage = new Stage(viewport);
    private SpriteBatch batch = new SpriteBatch();
	
	public LoadingScreen(MainGame game) {
		super(game);

		BaseInfo.gI().game = game;
		Texture text1 = new Texture(Gdx.files.internal("data/loading.png"));
		text1.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		bkg = new Image(text1);
		bkg.setSize(960, 540);
		stage.addActor(bkg);

		Texture texture1 = new Texture(Gdx.files.internal("data/logo_xoay.png"));
		texture1.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		logo_xoay = new Image(texture1);
		logo_xoay.setOrigin(Align.center);
		// 480 and 270 are the middle of the 960 x 540 background, so the three logo images are
		// centred on the screen; xoay is raised by 3 px.
		logo_xoay.setPosition(480 - logo_xoay.getWidth() / 2, 270 - logo_xoay.getHeight() / 2);

		Texture texture2 = new Texture(Gdx.files.internal("data/xoay.png"));
		texture2.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		xoay = new Image(texture2);
		xoay.setOrigin(Align.center);
		xoay.setPosition(480 - xoay.getWidth() / 2, 270 - xoay.getHeight() / 2  + 3);
		
		Texture texture3 = new Texture(Gdx.files.internal("data/logo.png"));
		texture3.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		logo = new Image(texture3);
		logo.setOrigin(Align.center);
		logo.setPosition(480 - logo.getWidth() / 2, 270 - logo.getHeight() / 2);

		BitmapFont font_percent = new BitmapFont(Gdx.files.internal("font/fonttahoma/tahoma28.fnt"));
		font_percent.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
	    LabelStyle labelStyle = new LabelStyle(font_percent, Color.WHITE);
		lblPercent = new Label("0%", labelStyle);
		lblPercent.setWidth(82);
		stage.addActor(lblPercent);
		lblPercent.setPosition(460, 50);
		
		Texture t_effect_1 = new Texture(Gdx.files.internal("data/effect_light1.png"));
		Texture t_effect_2 = new Texture(Gdx.files.internal("data/effect_light2.png"));
		t_effect_1.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		t_effect_2.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		load_effect1 = new Image(t_effect_1);
		load_effect2 = new Image(t_effect_2);
		load_effect3 = new Image(t_effect_1);
		load_effect1.setOrigin(Align.center);
		load_effect2.setOrigin(Align.center);
		load_effect3.setOrigin(Align.center);
		// 3600 degrees over 10 seconds is 360 degrees a second; xoay turns 3600 degrees over 15
		// seconds, or 240 a second.
		load_effect1.addAction(Actions.forever(Actions.rotateBy(3600, 10)));
		load_effect2.addAction(Actions.forever(Actions.rotateBy(3600, 10)));
		load_effect3.addAction(Actions.forever(Actions.rotateBy(3600, 10)));
		xoay.addAction(Actions.forever(Actions.rotateBy(3600, 15)));

		stage.addActor(logo_xoay);
		stage.addActor(xoay);
		stage.addActor(logo);
		stage.addActor(load_effect1);
		stage.addActor(load_effect2);
		stage.addActor(load_effect3);

		load_effect1.setPosition(logo.getX(), logo.getY() + logo.getHeight() - 80);
		load_effect2.setPosition(logo_xoay.getX() + logo_xoay.getWidth()/2 - 100, logo_xoay.getY() + logo_xoay.getHeight() - 55);
		load_effect3.setPosition(logo.getX() + logo.getWidth() - 40, logo.getY() + logo.getHeight()/2 - 30);

	}
	
	@Override
	public void dispose() {
		stage.dispose();
		batch.dispose();
		// load_effect3 shares t_effect_1 with load_effect1, so leaving it out of this list
		// disposes each of the six textures exactly once.
		for (Image image : new Image[] {bkg, logo_xoay, xoay, logo, load_effect1, load_effect2}) {
			((TextureRegionDrawable) image.getDrawable()).getRegion().getTexture().dispose();
		}
		lblPercent.getStyle().font.dispose();
	}

	
	@Override
	protected void update(float delta) {		
		super.update(delta);

    	stage.act();
		// Moves 10% of the remaining gap each frame: starting from 0 toward a progress of 0.5 it
		// gives 0.05, then 0.095, which rounds to 10%.
		percent = Interpolation.linear.apply(percent, game.manager.getProgress(), 0.1f);
		
		// The label keeps its initial 0% until the eased value passes 0.05.
		if(percent > 0.05){
			lblPercent.setText(Math.round(percent*100) +"%");
		}
		
        // This block runs on every frame once update reports true, so the flags below keep
        // connecting and resource loading to a single call each while the screen waits for a
        // connection.
        if(game.manager.update()) {
        	if(!isConnect){
        		NetworkUtil.GI().connect(null);
        		game.listernerServer.initConnect();
        		isConnect = true;
        	}
        	
        	if(!isLoad){
        		ResourceManager.shared().getResource(game.manager);
        		isLoad = true;
        	}
        	
        	// With no internet the main screen opens at login anyway, and dismissing the notice
        	// sends the user to the device's network settings.
        	if(!BaseInfo.gI().isInternet){
        		game.mainScreen = new MainScreen(game);
                game.setScreen(game.mainScreen);
                game.mainScreen.setStage(MainScreen.StateGame.LOGIN);
				game.mainScreen.dialogThongBao.onShow("Bạn cần có kết nối mạng để chơi game. Vui lòng bật Wifi/3G", new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {
						LoadingScreen.this.game.ui.goInternetSetting();
					}
				});
        		
        	}else if(NetworkUtil.GI().connected){
        		// Reached only when connected; if neither case holds, nothing happens here and the
        		// check repeats on the next frame.
        		game.ui.getRegID();
				game.ui.onGetPhoneCSKH();
        		game.mainScreen = new MainScreen(game);
                game.setScreen(game.mainScreen);
                game.mainScreen.setStage(MainScreen.StateGame.LOGIN);
				BaseInfo.gI().isLoginFB = false;
        	}
        }
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
		// the game never shows this screen again: its resources go once the frame that left it
		// has been drawn
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				dispose();
			}
		});
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}
	
    @Override
    protected void draw(float delta) {
    	stage.draw();
    }
}
