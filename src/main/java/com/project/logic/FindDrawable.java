package com.project.logic;

import com.sollatia.football_quiz_data.R;

/**
 * Looks up a logo's drawable id by its name in the quiz data R class.
 */
public class FindDrawable {
    // 0 when there is no drawable of that name
    public static int id(String name){
        try{
            return R.drawable.class.getField(name).getInt(null);
        }catch(NoSuchFieldException e){
            e.printStackTrace();
        }catch(IllegalAccessException e){
            e.printStackTrace();
        }
        return 0;
    }
}
