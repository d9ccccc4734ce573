package app.theme;

public abstract class ThemeAttrs
{
    /**
     * The ids are in ascending order, as obtainStyledAttributes requires. Inserting an entry
     * shifts every later index.
     */
    public static final int[] themeAttrs;
    
    static{
        int[] array=new int[12];
        array[0]=16842948;
        array[1]=16842987;
        array[2]=16842993;
        array[3]=2130969046;
        array[4]=2130969047;
        array[5]=2130969048;
        array[6]=2130969049;
        array[7]=2130969050;
        array[8]=2130969214;
        array[9]=2130969541;
        array[10]=2130969601;
        array[11]=2130969612;
        themeAttrs=array;

    }
}
