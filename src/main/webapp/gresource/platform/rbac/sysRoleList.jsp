<%@ include file="/gresource/platform/common/head.jsp" %>
<form class="gquery">角色名 <input name="roleName"> 别名 <input name="alias"> <button>查询</button></form>
<form action="edit" style="display:inline"><input type="hidden" name="roleId" value="0"><g:button type="submit" alias="sysRoleAdd">添加</g:button></form>
<form onsubmit="gDel('del','roleIds');return false" style="display:inline"><g:button type="submit" alias="sysRoleDel">删除</g:button></form>
<button type="button" onclick="Promise.all(gChecked().split(',').map(function(i){return fetch('runEnable?roleId='+i,{method:'POST'})})).then(function(){location='list'})">启用/禁用</button>
<table class="glist" data-url="getList" data-key="roleId" data-cols="alias:别名,roleName:角色名,enabled:启用" data-ops="get:详情,edit:编辑,../userRole/edit:成员,../roleResources/edit:资源"></table>
</body></html>
