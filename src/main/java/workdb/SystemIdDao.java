package workdb;

/* Name used only by a dead library copy (app/taskquery/RegistryHolder.java): only the members that copy uses. */
/** WorkManager's SystemIdInfoDao. */
public interface SystemIdDao {
}
