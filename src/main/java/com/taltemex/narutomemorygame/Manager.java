/*
 * Runs a memory card game. deal() builds a shuffled board of face-down cards, five to a row, and
 * every card's click calls turn(). turn() scores a match, flips a miss back after a delay, and
 * opens the end dialog once the last pair is found; saveScore then keeps the level's best. The
 * arrays cards, up and views are indexed by board place and are rebuilt together on every deal.
 * Both a spinner change and the reload image call deal().
 */
package com.taltemex.narutomemorygame;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The card game. The level chosen in Spinner01 (the order of R.array.type) sets how many pairs
 * are dealt; the best score of each level is stored under the keys ScoresActivity reads.
 */
public class Manager extends TemplateActivity
{
	/**
	 * cards[] holds indexes into this array, not drawable ids.
	 */
	private static final int[] FACES = {R.drawable.card1, R.drawable.card2, R.drawable.card3, R.drawable.card4,
		R.drawable.card5, R.drawable.card6, R.drawable.card7, R.drawable.card8, R.drawable.card9, R.drawable.card10,
		R.drawable.card11, R.drawable.card12, R.drawable.card13, R.drawable.card14, R.drawable.card15,
		R.drawable.card16, R.drawable.card17, R.drawable.card18, R.drawable.card19, R.drawable.card20};
	/**
	 * Pairs per level, indexed by spinner position. SUPER's 20 pairs use every face, so no entry
	 * may exceed FACES.length.
	 */
	private static final int[] PAIRS = {6, 10, 15, 20};
	/**
	 * Preference keys for each level's best score, in PAIRS order; the matching name is stored
	 * under NAME_ plus the key.
	 */
	private static final String[] LEVELS = {"EASY", "MEDIUM", "HARD", "SUPER"};
	private static final int COLUMNS = 5;

	private LinearLayout board;
	private TextView tvPoints, tvMoves;
	private ImageView[] views;
	private int[] cards;
	/**
	 * A matched card stays true for good; only a miss sets cards back to false.
	 */
	private boolean[] up;
	/**
	 * level defaults to 0 (EASY); first is the place of the open move's first card, or -1 when no
	 * card is waiting for a partner.
	 */
	private int level, points, moves, found, first;
	/**
	 * True while a miss is showing; every tap is ignored until the delayed flip-back clears it.
	 */
	private boolean busy;
	private MyPreferences mp = new MyPreferences();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_game);

		this.board = (LinearLayout) findViewById(R.id.LinearLayout01);
		this.tvPoints = (TextView) findViewById(R.id.tv1);
		this.tvMoves = (TextView) findViewById(R.id.tv2);

		((Spinner) findViewById(R.id.Spinner01)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				// The spinner also reports its first item when it is laid out; that board is dealt already.
				if (position != Manager.this.level)
				{
					Manager.this.level = position;
					Manager.this.deal();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent)
			{
			}
		});

		findViewById(R.id.ReloadImg).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Manager.this.deal();
			}
		});

		this.deal();
	}

	/**
	 * Deals the current level anew: its pairs of randomly chosen faces, shuffled and face down.
	 */
	public void deal()
	{
		// A miss still waiting to turn down belongs to the old board.
		this.handler.removeCallbacksAndMessages(null);
		// Reset after the callbacks are removed, because the cancelled flip-back is what would
		// otherwise have cleared it.
		this.busy = false;
		this.points = this.moves = this.found = 0;
		this.first = -1;

		List<Integer> faces = new ArrayList<Integer>();
		for (int i = 0; i < FACES.length; i++)
		{
			faces.add(i);
		}
		// Shuffling the face indexes and taking the first PAIRS[level] of them picks distinct
		// faces at random; for example, EASY takes 6 of the 20.
		Collections.shuffle(faces);

		List<Integer> deck = new ArrayList<Integer>();
		for (int i = 0; i < PAIRS[this.level]; i++)
		{
			deck.add(faces.get(i));
			// Each face goes in twice, so the deck holds 12, 20, 30 or 40 cards.
			deck.add(faces.get(i));
		}
		Collections.shuffle(deck);

		this.cards = new int[deck.size()];
		this.up = new boolean[deck.size()];
		this.views = new ImageView[deck.size()];
		this.board.removeAllViews();

		LinearLayout row = null;
		for (int place = 0; place < deck.size(); place++)
		{
			// A new row starts at every fifth card, so 12 cards make rows of 5, 5 and 2. Place 0
			// always opens a row, which keeps row non-null below.
			if (place % COLUMNS == 0)
			{
				row = new LinearLayout(this);
				this.board.addView(row);
			}

			final int tapped = place;
			this.cards[place] = deck.get(place);
			this.views[place] = new ImageView(this);
			this.views[place].setImageResource(R.drawable.card21);
			this.views[place].setAdjustViewBounds(true);
			this.views[place].setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					Manager.this.turn(tapped);
				}
			});
			// A width of 0 with weight 1 splits each row evenly, so in a 2-card last row each card
			// takes half the width.
			row.addView(this.views[place], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}

		this.showPoints();
	}

	/**
	 * Turns a face-down card up; the second card of a move scores a match or a miss.
	 */
	public void turn(int place)
	{
		// A tap on an up card, matched or not, is ignored, so tapping the same card twice never
		// counts as a move.
		if (this.busy || this.up[place])
		{
			return;
		}

		this.up[place] = true;
		this.views[place].setImageResource(FACES[this.cards[place]]);

		if (this.first < 0)
		{
			this.first = place;
			return;
		}

		// Copies kept for the delayed runnable; first is cleared at once so the next tap starts a
		// new move.
		final int a = this.first, b = place;
		this.first = -1;
		this.moves++;

		if (this.cards[a] == this.cards[b])
		{
			// A board with no misses scores 10 per pair: 60 on EASY, 150 on HARD.
			this.points += 10;
			this.found++;
			this.play(R.raw.ponto);

			// found reaches PAIRS[level] exactly on the last pair, because matched cards can't be
			// turned again.
			if (this.found == PAIRS[this.level])
			{
				this.play(R.raw.end);
				this.showEndDialog();
			}
		}
		else
		{
			// A miss costs one point, but the score stops at 0: from 0 it stays 0, and from 10 it
			// drops to 9.
			this.points = Math.max(0, this.points - 1);
			// Set before posting, so no third card can turn while two mismatched ones are showing.
			this.busy = true;
			// After 1000 ms both cards go face down and taps work again; deal() cancels this if a
			// new board comes first.
			this.handler.postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					Manager.this.up[a] = Manager.this.up[b] = false;
					Manager.this.views[a].setImageResource(R.drawable.card21);
					Manager.this.views[b].setImageResource(R.drawable.card21);
					Manager.this.busy = false;
				}
			}, 1000);
		}

		// Reached only on the second card of a move, so the text changes once per move.
		this.showPoints();
	}

	private void showPoints()
	{
		this.tvPoints.setText("Points: " + this.points);
		this.tvMoves.setText("Moves: " + this.moves);
	}

	private void play(int sound)
	{
		if (this.getSound().equals("On"))
		{
			MediaPlayer player = MediaPlayer.create(this, sound);
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
			{
				@Override
				public void onCompletion(MediaPlayer mp)
				{
					// Each player releases itself when done, since no reference to it is kept.
					mp.release();
				}
			});
			player.start();
		}
	}

	/**
	 * Asks for the player's name until one is given, then keeps the score if it is the level's best.
	 */
	public void showEndDialog()
	{
		View view = getLayoutInflater().inflate(R.layout.layout_alertdialog, null);
		((TextView) view.findViewById(R.id.textView1)).setText("Congratulations!");
		((TextView) view.findViewById(R.id.textPontos)).setText("Points: " + this.points);
		final EditText name = (EditText) view.findViewById(R.id.name);

		// Not cancelable, so OK is the only way out.
		new AlertDialog.Builder(this).setView(view).setCancelable(false)
			.setPositiveButton("OK", new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					// An empty name shows a toast and opens a new dialog, so the score is saved
					// only once a name is typed.
					if (name.getText().toString().equals(""))
					{
						Manager.this.showToast("Type your name");
						Manager.this.showEndDialog();
					}
					else
					{
						Manager.this.saveScore(name.getText().toString());
					}
				}
			}).show();
	}

	public void saveScore(String name)
	{
		String key = LEVELS[this.level];
		String best = this.mp.getPreferences(this, key);

		// Stores the score when no best exists yet ("" or "none") or when this score is strictly
		// higher; a tie keeps the old name.
		if (best.equals("") || best.equals("none") || this.points > Integer.parseInt(best))
		{
			// Arguments are value first, then key.
			this.mp.setPreferences(this, String.valueOf(this.points), key);
			this.mp.setPreferences(this, name, "NAME_" + key);
		}
	}
}
