package gay.ground.prevent.money;

/**
 * Trading symbol record; field names match the record keys.
 */
public class SymbolInfo {
    /**
     * 代码ID
     */
    public int CodeId;
    /**
     * 代码编号
     */
    public int Object;
    /**
     * 代码名称
     */
    public String Name;
    /**
     * 点差
     */
    public int PipsRatio;
    /**
     * 方向
     */
    public int Direction;
    /**
     * 创建时间 时间戳
     */
    public int CreateTime;
    /**
     * 修改时间 时间戳
     */
    public int ModiTime;
    /**
     * id
     */
    public int Id;
}
