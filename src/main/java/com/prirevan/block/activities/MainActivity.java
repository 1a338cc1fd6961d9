/*
 * Hosts a play session. After tracking and styling, it loads all bitmaps into ResourceLoader,
 * inflates the main layout, and adds a GameView built in code to the game container. GameView
 * receives this activity's handler and reports events through it as integer codes. The handler
 * turns those codes into a hint, a fail message, an exit dialog or the end screen. onDestroy calls
 * the game view's destroy.
 */
package com.prirevan.block.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

import com.prirevan.block.GameView;
import com.prirevan.block.HintView;
import com.prirevan.block.R;
import com.prirevan.block.ResourceLoader;
import com.prirevan.block.extras.AdHelper;
import com.prirevan.block.extras.FontManager;
import com.prirevan.block.extras.Tracker;
import com.prirevan.block.extras.UIHelper;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

public class MainActivity extends Activity {
	private static final int EXIT_DLG= 0;
	
	private GameView gameView;
	private HintView hintView;
	
	/**
	 * Created as a field on the main thread, so handleMessage runs on the main looper and can
	 * touch the hint view and show dialogs.
	 */
	public final MessageHandler handler= new MessageHandler();
	
	public class MessageHandler extends Handler {
		
		@Override
		public void handleMessage(Message msg) {
			// Codes: 0 shows the level hint, 1 the fail message, 2 the exit question, 3 the end
			// screen. Any other code is ignored.
			switch (msg.what) {
			case 0:
				hintView.popLevelHint();
				break;
			case 1:
				hintView.popFailMsg();
				break;
			case 2:
				// If the dialog cannot be shown, the activity finishes instead of asking.
				try {
					showDialog(EXIT_DLG);
				} catch (Exception e) {
					e.printStackTrace();
					finish();
				}
				
				break;
			case 3: 
				startEndActivity();
				break;
			}
			super.handleMessage(msg);
		}
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
             
        try {
			GoogleAnalyticsTracker tracker= GoogleAnalyticsTracker.getInstance();
			Tracker.CURRENT_PAGE= "mainpage";
			tracker.trackPageView(Tracker.CURRENT_PAGE);
		} catch (Exception e) {
			e.printStackTrace();
		}
        
        UIHelper.initGameStyle(this);
        
        FontManager.setFont(this);

        
        // Bitmaps are loaded before the layout and the game view are created, and again each time
        // this activity is created.
        ResourceLoader.loadResource(getApplicationContext());

        setContentView(R.layout.main);
        
        AdHelper.createAd(this, "BOTTOM");
        
        addGameView();
        addHintView();
    }

    private void addGameView() {
    	gameView= new GameView(this);
 
    	LinearLayout root= (LinearLayout) findViewById(R.id.game);
    	
    	gameView.setMsgReceiver(handler);
    	root.addView(gameView);
    }
    
    private void addHintView() {
    	// Looked up only after setContentView has inflated the main layout, which holds it.
    	hintView= (HintView) findViewById(R.id.hint);
    }
    
    private void startEndActivity() {
    	Intent i= new Intent();
    	i.setClass(this, EndActivity.class);
    	startActivity(i);
    	finish();
    }
    
    /**
     * Yes finishes the activity. No has a null listener, so the dialog just closes. Any other id
     * returns null.
     */
    protected Dialog onCreateDialog(int id) {
    	Dialog dialog= null;
    	
		switch (id) {
		case EXIT_DLG:
			AlertDialog.Builder builder= new AlertDialog.Builder(this);
			builder.setTitle(R.string.exit_title)
				.setMessage(R.string.exit_msg)
				.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
					
					public void onClick(DialogInterface arg0, int arg1) {
						finish();
					}
				})
				.setNegativeButton(R.string.no, null)
				.setCancelable(true);
			dialog= builder.create();
			break;

		default:
			break;
		}
		
		return dialog;
    }
    
    /**
     * Releases the game view before the framework destroys the activity.
     */
    protected void onDestroy() {
    	gameView.destroy();
    	
    	super.onDestroy();
    }
    
}
