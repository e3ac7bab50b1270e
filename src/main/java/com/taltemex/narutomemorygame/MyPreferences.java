/*
 * Gives string get, set, remove and list helpers over one private preferences file. Each call
 * reopens the file from the Context it is given, so an instance holds nothing beyond the file
 * name. Writes use commit(), which runs synchronously and returns whether the write succeeded.
 */
package com.taltemex.narutomemorygame;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Wraps one SharedPreferences file named by preferencesName; every value is stored as a string.
 */
public class MyPreferences 
{
	private String preferencesName = "NARUTO_MEMORY_GAME";
	
	public String getPreferences(Context contexto, String pKey)
	{
		SharedPreferences sp = contexto.getSharedPreferences(this.preferencesName, Context.MODE_PRIVATE);
		
	    // A missing key yields "", which callers treat as never set.
	    return sp.getString(pKey, "");
	}
	
	public boolean setPreferences(Context contexto, String pValue, String pKey)
	{
	    SharedPreferences sp = contexto.getSharedPreferences(this.preferencesName, Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = sp.edit();
	    editor.putString(pKey, pValue);
	    
	    return editor.commit();
	}
	
	public boolean removePreferences(Context contexto, String pKey)
	{
	    SharedPreferences sp = contexto.getSharedPreferences(this.preferencesName, Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = sp.edit();
	    editor.remove(pKey);
	    
	    return editor.commit();
	}
	
	public String[] getAllPreferences(Context contexto)
	{
		String aux = "Preferences";
		
		System.out.println("MyPreferences - getAll");
		
		SharedPreferences sp = contexto.getSharedPreferences(this.preferencesName, Context.MODE_PRIVATE);
		
		Map<String,?> map = sp.getAll();
		
		// Iteration order follows the map and is not sorted.
		for(String chave : map.keySet()) 
		{
		    System.out.println("chave: " + chave + ", valor: " + map.get(chave) + ".");
		    
		    // Values are joined with "|" and split again, and the label is the first element. For
		    // example, stored "On" and "Off" give ["Preferences", "On", "Off"]. A value containing
		    // "|" becomes extra elements, and split drops trailing empty strings.
		    aux = aux + "|" + map.get(chave);
		}
		
		return aux.split("\\|");
	}
	
	public String[] getAllKeys(Context contexto)
	{
		String aux = "Keys";
		
		System.out.println("MyPreferences - getAll");
		
		SharedPreferences sp = contexto.getSharedPreferences(this.preferencesName, Context.MODE_PRIVATE);
		
		Map<String,?> map = sp.getAll();
		
		for(String chave : map.keySet()) 
		{
		    System.out.println("chave: " + chave + ", valor: " + map.get(chave) + ".");
		    
		    // Same joining as getAllPreferences, but for keys, with "Keys" as element 0.
		    aux = aux + "|" + chave;
		}
		
		return aux.split("\\|");
	}
}
