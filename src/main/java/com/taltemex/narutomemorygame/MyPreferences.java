package com.taltemex.narutomemorygame;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Wraps one SharedPreferences file named by prafarencesName; every value is stored as a string.
 */
public class MyPreferences 
{
	private String prafarencesName = "NARUTO_MEMORY_GAME";
	
	public String getPreferences(Context contexto, String pFavorityKey)
	{
		SharedPreferences sp = contexto.getSharedPreferences(this.prafarencesName, Context.MODE_PRIVATE);
		
	    // A missing key reads as "", which callers treat as "not set yet".
	    return sp.getString(pFavorityKey, "");
	}
	
	public boolean setPreferences(Context contexto, String pValue, String pFavorityKey)
	{
	    SharedPreferences sp = contexto.getSharedPreferences(this.prafarencesName, Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = sp.edit();
	    editor.putString(pFavorityKey, pValue);
	    
	    // commit writes synchronously and returns whether the write succeeded.
	    return editor.commit();
	}
	
	public boolean removePreferences(Context contexto, String pFavorityKey)
	{
	    SharedPreferences sp = contexto.getSharedPreferences(this.prafarencesName, Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = sp.edit();
	    editor.remove(pFavorityKey);
	    
	    return editor.commit();
	}
	
	/**
	 * Joins the values with "|" and splits them again, so "Preferences" is always at index 0. A
	 * value containing "|" becomes several entries, and the order follows the map.
	 */
	public String[] getAllPreferences(Context contexto)
	{
		String aux = "Preferences";
		
		System.out.println("MyPreferences - getAll");
		
		SharedPreferences sp = contexto.getSharedPreferences(this.prafarencesName, Context.MODE_PRIVATE);
		
		Map<String,?> map = sp.getAll();
		
		for(String chave : map.keySet()) 
		{
		    System.out.println("chave: " + chave + ", valor: " + map.get(chave) + ".");
		    
		    aux = aux + "|" + map.get(chave);
		}
		
		// split drops trailing empty strings. For example, values "a" and "" give
		// "Preferences|a|", which splits to ["Preferences", "a"].
		return aux.split("\\|");
	}
	
	/**
	 * Same as getAllPreferences but returns keys, with "Keys" always at index 0.
	 */
	public String[] getAllKeys(Context contexto)
	{
		String aux = "Keys";
		
		System.out.println("MyPreferences - getAll");
		
		SharedPreferences sp = contexto.getSharedPreferences(this.prafarencesName, Context.MODE_PRIVATE);
		
		Map<String,?> map = sp.getAll();
		
		for(String chave : map.keySet()) 
		{
		    System.out.println("chave: " + chave + ", valor: " + map.get(chave) + ".");
		    
		    aux = aux + "|" + chave;
		}
		
		return aux.split("\\|");
	}
}
