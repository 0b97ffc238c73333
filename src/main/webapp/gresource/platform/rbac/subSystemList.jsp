<%@ include file="/gresource/platform/common/head.jsp" %>
<form class="gquery">名称 <input name="sysName"> 别名 <input name="alias"> 创建时间 <input type="date" name="createtime_dateBegin_str"> 至 <input type="date" name="createtime_dateEnd_str"> <button>查询</button></form>
<form action="edit" style="display:inline"><input type="hidden" name="systemId" value="0"><g:button type="submit" alias="subSystemAdd">添加</g:button></form>
<form onsubmit="gDel('del','ids');return false" style="display:inline"><g:button type="submit" alias="subSystemDel">删除</g:button></form>
<table class="glist" data-url="getList" data-key="systemId" data-cols="sysName:名称,alias:别名,isActive:启用,creator:创建人,createtime:创建时间" data-ops="get:详情,edit:编辑"></table>
</body></html>
